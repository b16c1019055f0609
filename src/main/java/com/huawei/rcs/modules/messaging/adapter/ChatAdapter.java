/*
 * Adapter for a chat's message list. Each ChatItem carries a type string, and two static lookups
 * map that string to a new row holder and to a singleton binder. Both lookups are passed to
 * XSBaseAdapter in the constructor. Per-adapter state shared with the binders and listeners is the
 * file loader, the name setter, the highlight key id and the voice auto player. voicePlayReceiver
 * is public so the screen that owns the adapter can register it. release stops any auto playback
 * and frees both loaders.
 */
package com.huawei.rcs.modules.messaging.adapter;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.huawei.rcs.message.Message;
import com.huawei.rcs.message.VoiceMessage;
import com.huawei.rcs.modules.messaging.adapter.filler.ExpressionRecvViewFiller;
import com.huawei.rcs.modules.messaging.adapter.filler.ExpressionSendFiller;
import com.huawei.rcs.modules.messaging.adapter.filler.FileRecvFiller;
import com.huawei.rcs.modules.messaging.adapter.filler.FileSendRenderer;
import com.huawei.rcs.modules.messaging.adapter.filler.ImageRecvRenderer;
import com.huawei.rcs.modules.messaging.adapter.filler.ImageSendRenderer;
import com.huawei.rcs.modules.messaging.adapter.filler.NoticeViewFiller;
import com.huawei.rcs.modules.messaging.adapter.filler.PttRecvViewFiller;
import com.huawei.rcs.modules.messaging.adapter.filler.PttSendViewFiller;
import com.huawei.rcs.modules.messaging.adapter.filler.SmsSendRenderer;
import com.huawei.rcs.modules.messaging.adapter.filler.TextRecvRenderer;
import com.huawei.rcs.modules.messaging.adapter.filler.TextSendRenderer;
import com.huawei.rcs.modules.messaging.adapter.filler.VcardRecvRenderer;
import com.huawei.rcs.modules.messaging.adapter.filler.VcardSendRenderer;
import com.huawei.rcs.modules.messaging.adapter.filler.VideoRecvRenderer;
import com.huawei.rcs.modules.messaging.adapter.filler.VideoSendRenderer;
import com.huawei.rcs.modules.messaging.adapter.filler.VoiceAutoPlayer;
import com.huawei.rcs.modules.messaging.adapter.viewholder.ChatExpressionRecvViewHolder;
import com.huawei.rcs.modules.messaging.adapter.viewholder.ChatExpressionSendViewHolder;
import com.huawei.rcs.modules.messaging.adapter.viewholder.ChatFileRecvViewHolder;
import com.huawei.rcs.modules.messaging.adapter.viewholder.ChatFileSendViewHolder;
import com.huawei.rcs.modules.messaging.adapter.viewholder.ChatImageRecvViewHolder;
import com.huawei.rcs.modules.messaging.adapter.viewholder.ChatImageSendViewHolder;
import com.huawei.rcs.modules.messaging.adapter.viewholder.ChatLocationRecvViewHolder;
import com.huawei.rcs.modules.messaging.adapter.viewholder.ChatLocationSendViewHolder;
import com.huawei.rcs.modules.messaging.adapter.viewholder.ChatNoticeViewHolder;
import com.huawei.rcs.modules.messaging.adapter.viewholder.ChatPttRecvViewHolder;
import com.huawei.rcs.modules.messaging.adapter.viewholder.ChatPttSendViewHolder;
import com.huawei.rcs.modules.messaging.adapter.viewholder.ChatSmsSendViewHolder;
import com.huawei.rcs.modules.messaging.adapter.viewholder.ChatTextRecvViewHolder;
import com.huawei.rcs.modules.messaging.adapter.viewholder.ChatTextSendViewHolder;
import com.huawei.rcs.modules.messaging.adapter.viewholder.ChatVcardRecvViewHolder;
import com.huawei.rcs.modules.messaging.adapter.viewholder.ChatVcardSendViewHolder;
import com.huawei.rcs.modules.messaging.adapter.viewholder.ChatVideoRecvViewHolder;
import com.huawei.rcs.modules.messaging.adapter.viewholder.ChatVideoSendViewHolder;
import com.huawei.xs.component.messaging.service.FileMessageLoader;
import com.huawei.xs.widget.base.frame.ItemViewBinder;
import com.huawei.xs.widget.base.frame.ItemViewBinderProvider;
import com.huawei.xs.widget.base.frame.ItemViewHolder;
import com.huawei.xs.widget.base.frame.ItemViewHolderFactory;
import com.huawei.xs.widget.base.frame.XSBaseAdapter;
import com.huawei.xs.widget.messaging.service.XSNameAndHeadImageSetter;

import java.util.List;

/**
 * Adapter of the chat list. Each ChatItem's type picks its row holder and the shared filler that
 * binds it.
 */
public class ChatAdapter extends XSBaseAdapter {

    /** Thumbnails and GIF views of file messages. */
    public final FileMessageLoader fileLoader;

    /** Names and head photos of the peers. */
    public final XSNameAndHeadImageSetter nameSetter;

    /**
     * Null until setVoiceAutoPlayer is called, so the receiver and release both check it.
     */
    private VoiceAutoPlayer voicePlayer;

    /**
     * -1 means no row is highlighted.
     */
    private long startKeyId = -1;

    /**
     * Registered for "com.huawei.rcs.message.EVENT_VOICE_PLAY": a stopped voice ("status" other
     * than 1) lets the auto player go on to the next unread voice; every change redraws the rows.
     */
    public final BroadcastReceiver voicePlayReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // A missing "status" extra reads as 0 and so also counts as stopped.
            if (intent.getIntExtra("status", 0) != 1 && voicePlayer != null) {
                voicePlayer.onPlaybackFinished();
            }
            // The list is redrawn for every broadcast, including starts, so the playing state of
            // each row refreshes.
            notifyDataSetChanged();
        }
    };

    public ChatAdapter(Context context, List<ChatItem> items) {
        // The two static lookups are shared by every ChatAdapter; only the item list and the
        // loaders are per instance.
        super(context, items, HOLDER_FACTORY, BINDER_PROVIDER);
        // Each adapter owns its own loader and name setter; release must be called to free them.
        fileLoader = new FileMessageLoader(context);
        nameSetter = new XSNameAndHeadImageSetter(context);
    }

    public void setStartKeyId(long startKeyId) {
        this.startKeyId = startKeyId;
    }

    /** The key id of the search hit that opened the chat, whose row blinks once. */
    public long getHighlightKeyId() {
        return startKeyId;
    }

    public void setVoiceAutoPlayer(VoiceAutoPlayer player) {
        this.voicePlayer = player;
    }

    public VoiceAutoPlayer getVoicePlayer() {
        return voicePlayer;
    }

    @SuppressWarnings("unchecked")
    public void addItem(ChatItem item) {
        // Appends at the end and redraws the whole list.
        items.add(item);
        notifyDataSetChanged();
    }

    /** A deleted message stops playing if it is the voice being heard. */
    public void onMessageDeleted(Message message) {
        // Only a voice that is currently playing is stopped; deleting any other message leaves
        // playback alone.
        if (message instanceof VoiceMessage && ((VoiceMessage) message).isPlaying()) {
            VoiceMessage.stopCurrentVoice();
        }
        // The cached bitmap is evicted for every deleted message, whatever its type.
        fileLoader.evictBitmap(message);
    }

    public void release() {
        if (voicePlayer != null) {
            // Playback is stopped before the loaders are freed.
            voicePlayer.stopPlayback();
        }
        fileLoader.releaseResource();
        nameSetter.shutdown();
    }

    /**
     * Creates a new holder per row from the type string. Every type here is also a ChatItem type,
     * and any other string yields null.
     */
    private static final ItemViewHolderFactory HOLDER_FACTORY = new ItemViewHolderFactory() {
        @Override
        public ItemViewHolder createViewHolder(Context context, String type) {
            if ("TYPE_TEXT_SEND".equals(type)) {
                return new ChatTextSendViewHolder(context);
            } else if ("TYPE_TEXT_RECV".equals(type)) {
                return new ChatTextRecvViewHolder(context);
            } else if ("TYPE_SMS_SEND".equals(type)) {
                return new ChatSmsSendViewHolder(context);
            } else if ("TYPE_LOCATION_SEND".equals(type)) {
                return new ChatLocationSendViewHolder(context);
            } else if ("TYPE_LOCATION_RECV".equals(type)) {
                return new ChatLocationRecvViewHolder(context);
            } else if ("TYPE_FILE_SEND".equals(type)) {
                return new ChatFileSendViewHolder(context);
            } else if ("TYPE_FILE_RECV".equals(type)) {
                return new ChatFileRecvViewHolder(context);
            } else if ("TYPE_IMAGE_SEND".equals(type)) {
                return new ChatImageSendViewHolder(context);
            } else if ("TYPE_IMAGE_RECV".equals(type)) {
                return new ChatImageRecvViewHolder(context);
            } else if ("TYPE_EXPRESSION_SEND".equals(type)) {
                return new ChatExpressionSendViewHolder(context);
            } else if ("TYPE_EXPRESSION_RECV".equals(type)) {
                return new ChatExpressionRecvViewHolder(context);
            } else if ("TYPE_PTT_SEND".equals(type)) {
                return new ChatPttSendViewHolder(context);
            } else if ("TYPE_PTT_RECV".equals(type)) {
                return new ChatPttRecvViewHolder(context);
            } else if ("TYPE_VIDEO_SEND".equals(type)) {
                return new ChatVideoSendViewHolder(context);
            } else if ("TYPE_VIDEO_RECV".equals(type)) {
                return new ChatVideoRecvViewHolder(context);
            } else if ("TYPE_VCARD_SEND".equals(type)) {
                return new ChatVcardSendViewHolder(context);
            } else if ("TYPE_VCARD_RECV".equals(type)) {
                return new ChatVcardRecvViewHolder(context);
            } else if ("TYPE_NOTICE".equals(type)) {
                return new ChatNoticeViewHolder(context);
            }
            return null;
        }
    };

    /**
     * Returns shared singleton binders through getInstance, so a binder must keep no per-row
     * state. It covers the same types as HOLDER_FACTORY except the two location types.
     */
    private static final ItemViewBinderProvider BINDER_PROVIDER = new ItemViewBinderProvider() {
        @Override
        public ItemViewBinder getBinder(String type) {
            if ("TYPE_TEXT_SEND".equals(type)) {
                return TextSendRenderer.getInstance();
            } else if ("TYPE_TEXT_RECV".equals(type)) {
                return TextRecvRenderer.getInstance();
            } else if ("TYPE_SMS_SEND".equals(type)) {
                return SmsSendRenderer.getInstance();
            } else if ("TYPE_FILE_RECV".equals(type)) {
                return FileRecvFiller.getInstance();
            } else if ("TYPE_FILE_SEND".equals(type)) {
                return FileSendRenderer.getInstance();
            } else if ("TYPE_IMAGE_SEND".equals(type)) {
                return ImageSendRenderer.getInstance();
            } else if ("TYPE_IMAGE_RECV".equals(type)) {
                return ImageRecvRenderer.getInstance();
            } else if ("TYPE_EXPRESSION_SEND".equals(type)) {
                return ExpressionSendFiller.getInstance();
            } else if ("TYPE_EXPRESSION_RECV".equals(type)) {
                return ExpressionRecvViewFiller.getInstance();
            } else if ("TYPE_PTT_SEND".equals(type)) {
                return PttSendViewFiller.getInstance();
            } else if ("TYPE_PTT_RECV".equals(type)) {
                return PttRecvViewFiller.getInstance();
            } else if ("TYPE_VIDEO_SEND".equals(type)) {
                return VideoSendRenderer.getInstance();
            } else if ("TYPE_VIDEO_RECV".equals(type)) {
                return VideoRecvRenderer.getInstance();
            } else if ("TYPE_VCARD_SEND".equals(type)) {
                return VcardSendRenderer.getInstance();
            } else if ("TYPE_VCARD_RECV".equals(type)) {
                return VcardRecvRenderer.getInstance();
            } else if ("TYPE_NOTICE".equals(type)) {
                return NoticeViewFiller.getInstance();
            }
            // Any type without a branch above, including the location types, gets null.
            return null;
        }
    };
}
