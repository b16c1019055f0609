/*
 * Fills a sent text row in the mass-message list from the last message of the row's conversation.
 * bindView fills the date header through MassDateFiller. bindText then sets the text with faces
 * parsed, attaches a long-click listener to the text and another to the content layout, and fills
 * title and receiver count through bindTitle.
 */
package com.huawei.rcs.modules.messaging.adapter.filler;

import android.content.Context;
import android.content.res.Resources;
import android.widget.TextView;

import com.huawei.jialeshi.R;
import com.huawei.rcs.log.LogApi;
import com.huawei.rcs.message.Message;
import com.huawei.rcs.modules.messaging.adapter.ConversationViewHolder;
import com.huawei.rcs.modules.messaging.adapter.listener.MassMessageLongClickListener;
import com.huawei.rcs.modules.messaging.adapter.listener.MessageTouchListener;
import com.huawei.rcs.modules.messaging.adapter.listener.MyMassImTextContentOnLongClickListener;
import com.huawei.rcs.modules.messaging.adapter.viewholder.ChatMassTextSendViewHolder;
import com.huawei.rcs.modules.messaging.adapter_massmessage.XSWMassChatListAdpter;
import com.huawei.xs.component.base.face.FaceParser;
import com.huawei.xs.widget.base.frame.AdapterItem;
import com.huawei.xs.widget.base.frame.ItemViewBinder;
import com.huawei.xs.widget.base.frame.ItemViewHolder;
import com.huawei.xs.widget.base.frame.XSBaseAdapter;

public class MassTextSendViewFiller implements ItemViewBinder {
    
    
    MassTextSendViewFiller() {
    }
    
    public static MassTextSendViewFiller getInstance() {
        return MassTextSendFillerHolder.INSTANCE;
    }
    
    /**
     * Only a non-null conversation.title updates the title and receiver views; the receiver text
     * is the format resource filled with receiverCount.
     */
    private void bindTitle(Context context, ConversationViewHolder conversation, TextView title,
            TextView receiver){
        if (null != conversation.title) {
            Resources resources = context.getResources();
            String messageStr = resources
                    .getString(R.string.str_messaging_mass_message_receiver_title);
            String stringGroupTitle = String.format(messageStr, conversation.receiverCount);
           
            title.setText(conversation.title);
            receiver.setText(stringGroupTitle + "");
        }
        
    }
    
    private void bindText(Context context, ConversationViewHolder conversation,
            ChatMassTextSendViewHolder holder, XSWMassChatListAdpter adapter) {
        Message message = conversation.conversation.getLastMsg();
        // With no last message the row keeps only its date header and returns early.
        if (null == message) {
            LogApi.d("ChatMassFileSendViewFiller", "message is null!");
            return;
        }
        
        // The body goes through FaceParser before display, and the parsed result is what the
        // TextView shows.
        holder.textView
                .setText(FaceParser.getInstance(context)
                        .parse(message.getBody()));
        // The tag is read back from the TextView after parsing, so it holds the displayed text as
        // a String, not the raw message body.
        String body = holder.textView.getText().toString();
        holder.textView.setTag(body);
        holder.contentLayout.setTag(conversation);
        holder.textView.setOnLongClickListener(new MyMassImTextContentOnLongClickListener(context));
        // The text view and the content layout each get their own long-click listener. Only the
        // layout's listener receives the adapter, and the layout is tagged with the conversation
        // above.
        holder.contentLayout
                .setOnLongClickListener(new MassMessageLongClickListener(context, adapter));
        holder.contentLayout
                .setOnTouchListener(new MessageTouchListener());
        bindTitle(context,conversation,holder.titleView,holder.receiverView);
    }
    
    @Override
    public void bindView(Context context, int position, AdapterItem item, ItemViewHolder vh,
            XSBaseAdapter adapter) {
        ChatMassTextSendViewHolder holder = (ChatMassTextSendViewHolder) vh;
        ConversationViewHolder conversation = (ConversationViewHolder) item;
        XSWMassChatListAdpter ca = (XSWMassChatListAdpter) adapter;
        MassDateFiller.bindMassDate(context, position, conversation, holder.dateHeader, ca);
        bindText(context, conversation, holder, ca);
    }
    
    
    
}
