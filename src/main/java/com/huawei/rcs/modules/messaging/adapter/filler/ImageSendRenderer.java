/*
 * Binds an outgoing image row. Shared fillers set the date header, own avatar and send state with
 * its progress bar, then the adapter's file loader fills the thumbnail and the row gets its tag
 * and listeners. One eager instance serves all rows.
 */
package com.huawei.rcs.modules.messaging.adapter.filler;

import android.content.Context;

import com.huawei.rcs.message.FileMessage;
import com.huawei.rcs.modules.messaging.adapter.ChatAdapter;
import com.huawei.rcs.modules.messaging.adapter.ChatItem;
import com.huawei.rcs.modules.messaging.adapter.listener.ImageLongClickListener;
import com.huawei.rcs.modules.messaging.adapter.listener.MyImImageContentOnClickListener;
import com.huawei.rcs.modules.messaging.adapter.viewholder.ChatImageSendViewHolder;
import com.huawei.xs.widget.base.frame.AdapterItem;
import com.huawei.xs.widget.base.frame.ItemViewBinder;
import com.huawei.xs.widget.base.frame.ItemViewHolder;
import com.huawei.xs.widget.base.frame.XSBaseAdapter;

/**
 * Binds an outgoing image row: date header, own avatar, send status, then the thumbnail, which
 * opens the image viewer on a tap and the image menu on a long press.
 */
public class ImageSendRenderer implements ItemViewBinder {

    private static final ImageSendRenderer INSTANCE = new ImageSendRenderer();

    public static ImageSendRenderer getInstance() {
        return INSTANCE;
    }

    @Override
    public void bindView(Context context, int position, AdapterItem item, ItemViewHolder hld, XSBaseAdapter adapter) {
        // The casts expect a ChatImageSendViewHolder, a ChatItem and a ChatAdapter from the
        // adapter; any other type throws ClassCastException.
        ChatImageSendViewHolder holder = (ChatImageSendViewHolder) hld;
        ChatItem chatItem = (ChatItem) item;
        ChatAdapter chatAdapter = (ChatAdapter) adapter;
        DateHeaderBinder.bindDateHeader(context, position, chatItem, holder.dateText, chatAdapter);
        AvatarFiller.bindAvatar(context, holder.contactIcon);
        // Uses bindStatus with only the state icon and progress bar, unlike the file row's
        // bindFileStatus, which also gets a cancel icon and progress value.
        MessageStatusFiller.bindStatus(context, chatItem, holder.sendState, holder.sendProgress);
        // Listeners are cleared here and attached again after the tag is set to this item, so the
        // click and long-press listeners find the current row's ChatItem.
        holder.imageContent.setOnClickListener(null);
        holder.imageContent.setOnLongClickListener(null);
        chatAdapter.fileLoader.bindImage(holder.imageContent, (FileMessage) chatItem.message);
        holder.imageContent.setTag(item);
        holder.imageContent.setOnClickListener(new MyImImageContentOnClickListener(context));
        holder.imageContent.setOnLongClickListener(new ImageLongClickListener(context, chatAdapter));
    }
}
