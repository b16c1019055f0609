/*
 * Renders an incoming video row. bindView fills the date header, the sender avatar and the peer
 * name, then bindVideo reuses VideoSendRenderer.bindVideoInfo for the duration and size text. The
 * thumbnail is bound by the adapter's fileLoader. Both listeners are cleared first, and the item
 * tag and the click and long-click listeners are attached only when that bind returns true.
 */
package com.huawei.rcs.modules.messaging.adapter.filler;

import android.content.Context;

import com.huawei.rcs.message.FileMessage;
import com.huawei.rcs.message.Message;
import com.huawei.rcs.message.VideoMessage;
import com.huawei.rcs.modules.messaging.adapter.ChatAdapter;
import com.huawei.rcs.modules.messaging.adapter.ChatItem;
import com.huawei.rcs.modules.messaging.adapter.listener.MyImVideoContentOnClickListener;
import com.huawei.rcs.modules.messaging.adapter.listener.VideoMessageLongClickListener;
import com.huawei.rcs.modules.messaging.adapter.viewholder.ChatVideoRecvViewHolder;
import com.huawei.xs.widget.base.frame.AdapterItem;
import com.huawei.xs.widget.base.frame.ItemViewBinder;
import com.huawei.xs.widget.base.frame.ItemViewHolder;
import com.huawei.xs.widget.base.frame.XSBaseAdapter;

public class VideoRecvRenderer implements ItemViewBinder {

    VideoRecvRenderer() {
    }

    public static VideoRecvRenderer getInstance() {
        return VideoRecvRendererHolder.INSTANCE;
    }

    private void bindVideo(Context context, ChatItem item, ChatVideoRecvViewHolder holder, ChatAdapter adapter) {
        Message msg = item.message;
        // The message must be a VideoMessage, and a FileMessage for bindImage; anything else
        // throws ClassCastException.
        VideoMessage videoMsg = (VideoMessage) msg;
        VideoSendRenderer.bindVideoInfo(holder.videoDuration, holder.videoSize, videoMsg);
        // Cleared first so that, if the thumbnail fails to bind, a recycled row keeps no handlers
        // from the message it showed before.
        holder.videoContent.setOnClickListener(null);
        holder.videoContent.setOnLongClickListener(null);
        // The item tag is set only here, together with the listeners, when the thumbnail bind
        // returns true.
        if (adapter.fileLoader.bindImage(holder.videoContent, (FileMessage) msg)) {
            holder.videoContent.setTag(item);
            holder.videoContent.setOnLongClickListener(new VideoMessageLongClickListener(context, adapter));
            holder.videoContent.setOnClickListener(new MyImVideoContentOnClickListener(context));
        }
    }

    @Override
    public void bindView(Context context, int position, AdapterItem item, ItemViewHolder hld, XSBaseAdapter adapter) {
        ChatVideoRecvViewHolder holder = (ChatVideoRecvViewHolder) hld;
        ChatItem chatItem = (ChatItem) item;
        ChatAdapter chatAdapter = (ChatAdapter) adapter;
        DateHeaderBinder.bindDateHeader(context, position, chatItem, holder.dateLabel, chatAdapter);
        RecvHeadBinder.bindRecvHead(context, chatItem, holder.head, chatAdapter);
        PeerNumberFiller.bindPeerNumber(context, chatItem, holder.peerName, chatAdapter);
        bindVideo(context, chatItem, holder, chatAdapter);
    }
}
