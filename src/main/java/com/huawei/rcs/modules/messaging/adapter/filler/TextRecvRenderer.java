/*
 * Renders an incoming text row. bindView casts the generic arguments to chat types, then fills the
 * date header, the sender avatar via RecvHeadBinder, the peer name, an icon shown only for message
 * type 17, and last the bubble. The bubble shows the body with emoticons parsed, and gets links
 * and a long-click listener bound to the item. It blinks the receive bubble drawables once when
 * the adapter's highlight key id matches the message. The shared instance comes from
 * TextRecvRendererHolder.
 */
package com.huawei.rcs.modules.messaging.adapter.filler;

import android.content.Context;
import android.view.View;

import com.huawei.jialeshi.R;
import com.huawei.rcs.message.Message;
import com.huawei.rcs.modules.messaging.adapter.ChatAdapter;
import com.huawei.rcs.modules.messaging.adapter.ChatItem;
import com.huawei.rcs.modules.messaging.adapter.listener.MyImTextContentOnLongClickListener;
import com.huawei.rcs.modules.messaging.adapter.viewholder.ChatTextRecvViewHolder;
import com.huawei.xs.component.base.face.FaceParser;
import com.huawei.xs.widget.base.frame.AdapterItem;
import com.huawei.xs.widget.base.frame.ItemViewBinder;
import com.huawei.xs.widget.base.frame.ItemViewHolder;
import com.huawei.xs.widget.base.frame.XSBaseAdapter;

public class TextRecvRenderer implements ItemViewBinder {

    TextRecvRenderer() {
    }

    public static TextRecvRenderer getInstance() {
        return TextRecvRendererHolder.INSTANCE;
    }

    private void bindBubble(Context ctx, ChatItem item, ChatTextRecvViewHolder holder, ChatAdapter adapter) {
        final Message msg = item.message;
        holder.textContent.setTag(item);
        holder.textContent.setOnLongClickListener(new MyImTextContentOnLongClickListener(ctx, adapter));
        final CharSequence text = FaceParser.getInstance(ctx).parse(msg.getBody());
        holder.textContent.setText(text);
        // Linkify reads the text back from the view, so it must come after setText.
        LinkSpan.linkify(ctx, holder.textContent.getText(), holder.textContent);
        if (adapter.getHighlightKeyId() == msg.getKeyId() && item.blinked == false) {
            BlinkHelper.startBlink(holder.textContent, R.drawable.messaging_selector_021_receive_common_bubble,
                    R.drawable.im_receive_txt_bubble_normal, R.drawable.im_receive_txt_bubble_press);
            // Recording the blink on the ChatItem limits it to one run per item, however often the
            // row is rebound.
            item.blinked = true;
        }
    }

    @Override
    public void bindView(Context context, int position, AdapterItem item, ItemViewHolder hld, XSBaseAdapter adapter) {
        ChatTextRecvViewHolder holder = (ChatTextRecvViewHolder) hld;
        ChatItem chatItem = (ChatItem) item;
        ChatAdapter chatAdapter = (ChatAdapter) adapter;
        DateHeaderBinder.bindDateHeader(context, position, chatItem, holder.dateLabel, chatAdapter);
        RecvHeadBinder.bindRecvHead(context, chatItem, holder.head, chatAdapter);
        PeerNumberFiller.bindPeerNumber(context, chatItem, holder.peerName, chatAdapter);

        // Hidden first so a recycled row that showed the icon for an earlier message does not keep
        // it for this one.
        holder.ipIcon.setVisibility(View.GONE);
        if (chatItem.message.getType() == 17) {
            holder.ipIcon.setVisibility(View.VISIBLE);
            holder.ipIcon.setImageResource(R.drawable.im_send_ip);
        }
        bindBubble(context, chatItem, holder, chatAdapter);
    }

}
