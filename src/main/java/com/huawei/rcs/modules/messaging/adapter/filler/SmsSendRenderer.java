/*
 * Renders an outgoing SMS row through the shared ItemViewBinder interface. bindView casts the
 * generic item, holder and adapter to their chat types, then fills the date header, the local
 * avatar and the send status, and last the bubble. The bubble text has its emoticons parsed by
 * FaceParser, gets links and a long-click listener tied to the item, and blinks once when the
 * adapter highlights this message's key id. One instance is shared through SmsSendRendererHolder.
 */
package com.huawei.rcs.modules.messaging.adapter.filler;

import android.content.Context;

import com.huawei.jialeshi.R;
import com.huawei.rcs.message.Message;
import com.huawei.rcs.modules.messaging.adapter.ChatAdapter;
import com.huawei.rcs.modules.messaging.adapter.ChatItem;
import com.huawei.rcs.modules.messaging.adapter.listener.MyImTextContentOnLongClickListener;
import com.huawei.rcs.modules.messaging.adapter.viewholder.ChatSmsSendViewHolder;
import com.huawei.xs.component.base.face.FaceParser;
import com.huawei.xs.widget.base.frame.AdapterItem;
import com.huawei.xs.widget.base.frame.ItemViewBinder;
import com.huawei.xs.widget.base.frame.ItemViewHolder;
import com.huawei.xs.widget.base.frame.XSBaseAdapter;

public class SmsSendRenderer implements ItemViewBinder {

    /**
     * Package-private; code outside this package reaches the shared instance through getInstance.
     */
    SmsSendRenderer() {
    }

    public static SmsSendRenderer getInstance() {
        return SmsSendRendererHolder.INSTANCE;
    }

    private void bindBubble(Context context, ChatItem item, ChatSmsSendViewHolder holder, ChatAdapter adapter) {
        final Message msg = item.message;
        CharSequence text = FaceParser.getInstance(context).parse(msg.getBody());
        holder.textContent.setText(text);
        holder.textContent.setTag(item);
        holder.textContent.setOnLongClickListener(new MyImTextContentOnLongClickListener(context, adapter));

        // Runs after setText because it works on the text the view holds after the emoticon parse.
        LinkSpan.linkify(context, holder.textContent.getText(), holder.textContent);
        // Do the blink of the view.
        if (adapter.getHighlightKeyId() == msg.getKeyId() && item.blinked == false) {
            BlinkHelper.startBlink(holder.textContent, R.drawable.messaging_selector_019_send_common_bubble,
                    R.drawable.im_send_txt_bubble_normal, R.drawable.im_send_txt_bubble_press);
            // The flag lives on the ChatItem, not on the view, so rebinding the same item while
            // scrolling does not start the blink again.
            item.blinked = true;
        }
    }

    @Override
    public void bindView(Context context, int position, AdapterItem item, ItemViewHolder hld, XSBaseAdapter adapter) {
        // The casts assume this binder is only paired with a ChatAdapter and an SMS send holder;
        // any other type throws ClassCastException.
        ChatSmsSendViewHolder holder = (ChatSmsSendViewHolder) hld;
        ChatItem chatItem = (ChatItem) item;
        ChatAdapter chatAdapter = (ChatAdapter) adapter;
        DateHeaderBinder.bindDateHeader(context, position, chatItem, holder.dateLabel, chatAdapter);
        AvatarFiller.bindAvatar(context, holder.avatar);
        MessageStatusFiller.bindStatus(context, chatItem, holder.statusView, holder.progressView);
        bindBubble(context, chatItem, holder, chatAdapter);

    }

}
