/*
 * Fills a received expression (GIF) row of a chat list. bindView casts the generic item, holder
 * and adapter to the chat types and fills the date header, sender head and peer number through
 * shared binders. It then calls bindExpression, which binds the GIF only when the adapter's
 * fileLoader accepts the view for this FileMessage. The GIF bytes come from ContactCache when
 * present and otherwise from GifLoadingAsyncTask.
 */
package com.huawei.rcs.modules.messaging.adapter.filler;

import android.content.Context;

import com.huawei.rcs.message.FileMessage;
import com.huawei.rcs.message.Message;
import com.huawei.rcs.modules.messaging.adapter.ChatAdapter;
import com.huawei.rcs.modules.messaging.adapter.ChatItem;
import com.huawei.rcs.modules.messaging.adapter.listener.ImageLongClickListener;
import com.huawei.rcs.modules.messaging.adapter.viewholder.ChatExpressionRecvViewHolder;
import com.huawei.rcs.modules.messaging.conversation.GifLoadingAsyncTask;
import com.huawei.xs.widget.base.frame.AdapterItem;
import com.huawei.xs.widget.base.frame.ItemViewBinder;
import com.huawei.xs.widget.base.frame.ItemViewHolder;
import com.huawei.xs.widget.base.frame.XSBaseAdapter;
import com.huawei.xs.widget.base.service.ContactCache;

public class ExpressionRecvViewFiller implements ItemViewBinder {

    /**
     * Package-private, so instances are created only inside this package; getInstance returns the
     * shared one.
     */
    ExpressionRecvViewFiller() {
    }

    public static ExpressionRecvViewFiller getInstance() {
        return ExpressionRecvFillerHolder.INSTANCE;
    }

    private void bindExpression(Context context, ChatItem item, ChatExpressionRecvViewHolder vh,
            ChatAdapter adapter) {
        Message message = item.message;
        // Listeners are cleared first so that a recycled view whose message fails canBindGifView
        // keeps none from its previous row.
        vh.gifView.setOnClickListener(null);
        vh.gifView.setOnLongClickListener(null);
        // The item's message must be a FileMessage or this cast throws. When canBindGifView
        // returns false, the view keeps its old tag and movie and gets no listener.
        boolean isMsgInvalied = adapter.fileLoader.canBindGifView(vh.gifView, (FileMessage) message);
        if (isMsgInvalied) {
            vh.gifView.setTag(item);
            // Clearing the movie first stops a recycled view from showing the previous row's GIF
            // until the new one is set.
            vh.gifView.setMovie(null);
            String fileName = ((FileMessage) message).getFileName();
            byte[] data = null;
            // A null file name skips the cache, so data stays null and the else branch hands the
            // name to GifLoadingAsyncTask.
            if (null != fileName) {
                data = ContactCache.getInstance().getBytes(fileName);
            }
            // An empty cached array counts as a miss, the same as null.
            if (null != data && 0 != data.length) {
                vh.gifView.setMovieResource(data);
            } else {
                new GifLoadingAsyncTask(vh.gifView).execute(new String[] {
                    ((FileMessage) message).getFileName()
                });
            }
            new GifLoadingAsyncTask(vh.gifView).execute(new String[] {
                ((FileMessage) message).getFileName()
            });
            vh.gifView.setOnLongClickListener(new ImageLongClickListener(context, adapter));
        }
    }

    @Override
    public void bindView(Context context, int position, AdapterItem item, ItemViewHolder vh,
            XSBaseAdapter adapter) {
        ChatExpressionRecvViewHolder holder = (ChatExpressionRecvViewHolder) vh;
        ChatItem chatItem = (ChatItem) item;
        ChatAdapter ca = (ChatAdapter) adapter;
        DateHeaderBinder.bindDateHeader(context, position, chatItem, holder.dateHeader, ca);
        RecvHeadBinder.bindRecvHead(context, chatItem, holder.headView, ca);
        PeerNumberFiller.bindPeerNumber(context, chatItem, holder.peerNumberView, ca);
        bindExpression(context, chatItem, holder, ca);
    }
}
