/*
 * Binds an incoming image row. Shared fillers set the date header, sender head and peer number,
 * then the adapter's file loader puts the image into the thumbnail view, and the row gets its tag
 * and click listeners. A single instance serves all rows.
 */
package com.huawei.rcs.modules.messaging.adapter.filler;

import android.content.Context;

import com.huawei.rcs.message.FileMessage;
import com.huawei.rcs.modules.messaging.adapter.ChatAdapter;
import com.huawei.rcs.modules.messaging.adapter.ChatItem;
import com.huawei.rcs.modules.messaging.adapter.listener.ImageLongClickListener;
import com.huawei.rcs.modules.messaging.adapter.listener.MyImImageContentOnClickListener;
import com.huawei.rcs.modules.messaging.adapter.viewholder.ChatImageRecvViewHolder;
import com.huawei.xs.widget.base.frame.AdapterItem;
import com.huawei.xs.widget.base.frame.ItemViewBinder;
import com.huawei.xs.widget.base.frame.ItemViewHolder;
import com.huawei.xs.widget.base.frame.XSBaseAdapter;

/**
 * Binds an incoming image row: date header, sender head and number, then the thumbnail (the
 * preview until the image is downloaded), which opens the image viewer on a tap.
 */
public class ImageRecvRenderer implements ItemViewBinder {

    /**
     * Eager singleton that holds no per-row state.
     */
    private static final ImageRecvRenderer INSTANCE = new ImageRecvRenderer();

    public static ImageRecvRenderer getInstance() {
        return INSTANCE;
    }

    @Override
    public void bindView(Context context, int position, AdapterItem item, ItemViewHolder hld, XSBaseAdapter adapter) {
        // The casts require the adapter to pair this binder with a ChatImageRecvViewHolder, a
        // ChatItem and a ChatAdapter.
        ChatImageRecvViewHolder holder = (ChatImageRecvViewHolder) hld;
        ChatItem chatItem = (ChatItem) item;
        ChatAdapter chatAdapter = (ChatAdapter) adapter;
        DateHeaderBinder.bindDateHeader(context, position, chatItem, holder.dateText, chatAdapter);
        RecvHeadBinder.bindRecvHead(context, chatItem, holder.contactIcon, chatAdapter);
        PeerNumberFiller.bindPeerNumber(context, chatItem, holder.contactName, chatAdapter);
        // Listeners left from the row's last use are removed before the loader binds. They are set
        // again only after the tag points at this item.
        holder.imageContent.setOnClickListener(null);
        holder.imageContent.setOnLongClickListener(null);
        // fileLoader is a field of the adapter, so every row of that adapter goes through the same
        // loader.
        chatAdapter.fileLoader.bindImage(holder.imageContent, (FileMessage) chatItem.message);
        holder.imageContent.setTag(item);
        holder.imageContent.setOnClickListener(new MyImImageContentOnClickListener(context));
        holder.imageContent.setOnLongClickListener(new ImageLongClickListener(context, chatAdapter));
    }
}
