/*
 * Fills a notice row of a chat: bindView binds the date header through DateHeaderBinder, then
 * bindNotice sets the notice text. The row gets no head, peer number or listeners.
 */
package com.huawei.rcs.modules.messaging.adapter.filler;

import android.content.Context;

import com.huawei.rcs.modules.messaging.adapter.ChatAdapter;
import com.huawei.rcs.modules.messaging.adapter.ChatItem;
import com.huawei.rcs.modules.messaging.adapter.viewholder.ChatNoticeViewHolder;
import com.huawei.rcs.modules.messaging.media.MessageDescriber;
import com.huawei.xs.component.base.face.FaceParser;
import com.huawei.xs.widget.base.frame.AdapterItem;
import com.huawei.xs.widget.base.frame.ItemViewBinder;
import com.huawei.xs.widget.base.frame.ItemViewHolder;
import com.huawei.xs.widget.base.frame.XSBaseAdapter;

public class NoticeViewFiller implements ItemViewBinder {

    NoticeViewFiller() {
    }

    public static NoticeViewFiller getInstance() {
        return NoticeFillerHolder.INSTANCE;
    }

    /**
     * The text comes from MessageDescriber for the item's message and is passed through
     * FaceParser, so the view shows the parsed result rather than the plain description.
     */
    private void bindNotice(Context context, ChatItem item, ChatNoticeViewHolder vh,
            ChatAdapter adapter) {
        String text = MessageDescriber
                .describeMessage(context, item.message);
        vh.noticeView.setText(FaceParser.getInstance(context).parse(text));
    }

    @Override
    public void bindView(Context context, int position, AdapterItem item, ItemViewHolder vh,
            XSBaseAdapter adapter) {
        ChatNoticeViewHolder holder = (ChatNoticeViewHolder) vh;
        ChatItem chatItem = (ChatItem) item;
        ChatAdapter ca = (ChatAdapter) adapter;
        DateHeaderBinder.bindDateHeader(context, position, chatItem, holder.dateHeader, ca);
        bindNotice(context, chatItem, holder, ca);
    }
}
