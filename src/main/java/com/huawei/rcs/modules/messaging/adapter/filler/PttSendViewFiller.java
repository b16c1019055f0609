/*
 * Fills a sent voice row in a chat. bindView binds the date header, the avatar and the send status
 * icon and progress. bindPttSend then writes the duration, tags the content layout with the item,
 * attaches click and long-click listeners and calls updatePlayState. updatePlayState is public, so
 * it can also be called without a full bind.
 */
package com.huawei.rcs.modules.messaging.adapter.filler;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;

import com.huawei.jialeshi.R;
import com.huawei.rcs.message.VoiceMessage;
import com.huawei.rcs.modules.messaging.adapter.ChatAdapter;
import com.huawei.rcs.modules.messaging.adapter.ChatItem;
import com.huawei.rcs.modules.messaging.adapter.listener.MyImVoiceContentOnClickListener;
import com.huawei.rcs.modules.messaging.adapter.listener.MyImVoiceContentOnLongClickListener;
import com.huawei.rcs.modules.messaging.adapter.viewholder.ChatPttSendViewHolder;
import com.huawei.xs.widget.base.frame.AdapterItem;
import com.huawei.xs.widget.base.frame.ItemViewBinder;
import com.huawei.xs.widget.base.frame.ItemViewHolder;
import com.huawei.xs.widget.base.frame.XSBaseAdapter;

public class PttSendViewFiller implements ItemViewBinder {

    PttSendViewFiller() {
    }

    public static PttSendViewFiller getInstance() {
        return PttSendFillerHolder.INSTANCE;
    }

    private void bindPttSend(Context context, ChatItem item, ChatPttSendViewHolder vh,
            ChatAdapter adapter) {
        VoiceMessage voiceMessage = (VoiceMessage) item.message;
        int duration = voiceMessage.getDuration();
        // A zero duration is shown as 1", so the label never reads 0".
        vh.durationView.setText(new StringBuilder(String.valueOf(0 == duration ? 1 : duration)).append("\"")
                .toString());
        // The listeners are created with only context and adapter; the tag ties the layout to this
        // ChatItem.
        vh.contentLayout.setTag(item);
        vh.contentLayout.setOnLongClickListener(new MyImVoiceContentOnLongClickListener(context, adapter));
        vh.contentLayout.setOnClickListener(new MyImVoiceContentOnClickListener(context, adapter));
        updatePlayState(item, vh);
    }

    @Override
    public void bindView(Context context, int position, AdapterItem item, ItemViewHolder vh,
            XSBaseAdapter adapter) {
        ChatPttSendViewHolder holder = (ChatPttSendViewHolder) vh;
        ChatItem chatItem = (ChatItem) item;
        ChatAdapter ca = (ChatAdapter) adapter;
        DateHeaderBinder.bindDateHeader(context, position, chatItem, holder.dateHeader, ca);
        AvatarFiller.bindAvatar(context, holder.avatarView);
        MessageStatusFiller.bindStatus(context, chatItem, holder.statusIcon, holder.statusProgress);
        bindPttSend(context, chatItem, holder, ca);
    }

    /**
     * item.playing and the icon's current drawable record which icon is set. The animation starts
     * only on the change to playing, and the idle send icon is set only on the change back, also
     * on a recycled view. Sent rows have no unread mark.
     */
    public void updatePlayState(ChatItem item, ChatPttSendViewHolder vh) {
        VoiceMessage voiceMessage = (VoiceMessage) item.message;
        if (voiceMessage.isPlaying()) {
            
            // Either condition triggers the restart: item.playing false means the change to
            // playing, and a non-animation background means a recycled view showing the idle icon.
            if (!item.playing || !(vh.soundIcon.getBackground() instanceof AnimationDrawable)) {
                vh.soundIcon.setBackgroundResource(R.drawable.messaging_selector_015_ptt_playing_right);
                AnimationDrawable anim = (AnimationDrawable) vh.soundIcon.getBackground();
                // Stop before start makes the animation begin from its first frame, because start
                // has no effect on a running AnimationDrawable.
                anim.stop();
                anim.start();
                
                item.playing = true;
            }
        } else {
            // Example: a recycled view is still animating for an item whose item.playing is false
            // and whose message is stopped; the drawable check is true, so the idle send icon is
            // set.
            if (item.playing || vh.soundIcon.getBackground() instanceof AnimationDrawable) {
                vh.soundIcon.setBackgroundResource(R.drawable.im_send_sound);
                item.playing = false;
            }
        }              
    }

}
