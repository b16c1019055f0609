/*
 * Renders an outgoing text row. bindView casts to chat types and fills, in order, the date header,
 * the local avatar, the send status and the bubble. The bubble shows the body with emoticons
 * parsed and gets links and a long-click listener tied to the item. It blinks the send bubble
 * drawables once if the adapter's highlight key id equals the message's key id. The instance is
 * shared through TextSendRendererHolder.
 */
package com.huawei.rcs.modules.messaging.adapter.filler;

import android.content.Context;

import com.huawei.jialeshi.R;
import com.huawei.rcs.message.Message;
import com.huawei.rcs.modules.messaging.adapter.ChatAdapter;
import com.huawei.rcs.modules.messaging.adapter.ChatItem;
import com.huawei.rcs.modules.messaging.adapter.listener.MyImTextContentOnLongClickListener;
import com.huawei.rcs.modules.messaging.adapter.viewholder.ChatTextSendViewHolder;
import com.huawei.xs.component.base.face.FaceParser;
import com.huawei.xs.widget.base.frame.AdapterItem;
import com.huawei.xs.widget.base.frame.ItemViewBinder;
import com.huawei.xs.widget.base.frame.ItemViewHolder;
import com.huawei.xs.widget.base.frame.XSBaseAdapter;

public class TextSendRenderer implements ItemViewBinder {

    TextSendRenderer() {
    }

    public static TextSendRenderer getInstance() {
        return TextSendRendererHolder.INSTANCE;
    }

    private void bindBubble(Context context, ChatItem item, ChatTextSendViewHolder holder, ChatAdapter adapter) {
        final Message msg = item.message;
        final CharSequence text = FaceParser.getInstance(context).parse(msg.getBody());
        holder.textContent.setText(text);
        holder.textContent.setTag(item);
        holder.textContent.setOnLongClickListener(new MyImTextContentOnLongClickListener(context, adapter));
        // Runs after setText because it reads the text back from the view.
        LinkSpan.linkify(context, holder.textContent.getText(), holder.textContent);
        if (adapter.getHighlightKeyId() == msg.getKeyId() && item.blinked == false) {
            BlinkHelper.startBlink(holder.textContent, R.drawable.messaging_selector_019_send_common_bubble,
                    R.drawable.im_send_txt_bubble_normal, R.drawable.im_send_txt_bubble_press);
            // blinked stays set on the ChatItem, so it blocks further blinks for this message even
            // when its row is rebound.
            item.blinked = true;
        }
    }

    @Override
    public void bindView(Context context, int position, AdapterItem item, ItemViewHolder hld, XSBaseAdapter adapter) {
        // Throws ClassCastException if called with a holder other than ChatTextSendViewHolder or
        // an adapter other than ChatAdapter.
        ChatTextSendViewHolder holder = (ChatTextSendViewHolder) hld;
        ChatItem chatItem = (ChatItem) item;
        ChatAdapter chatAdapter = (ChatAdapter) adapter;
        DateHeaderBinder.bindDateHeader(context, position, chatItem, holder.dateLabel, chatAdapter);
        AvatarFiller.bindAvatar(context, holder.avatar);
        MessageStatusFiller.bindStatus(context, chatItem, holder.statusView, holder.progressView);
        bindBubble(context, chatItem, holder, chatAdapter);
    }

}
