/*
 * Fills a sent contact-card row in the mass-message list from the last message of the row's
 * conversation, which must be a VcardMessage. bindView fills the date header through
 * MassDateFiller. bindVCard then resets and attaches the card and layout listeners, picks a photo,
 * writes the card's name and number, and fills title and receiver count through bindTitle.
 */
package com.huawei.rcs.modules.messaging.adapter.filler;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.widget.TextView;

import com.huawei.jialeshi.R;
import com.huawei.rcs.contact.Contact;
import com.huawei.rcs.contact.ContactApi;
import com.huawei.rcs.log.LogApi;
import com.huawei.rcs.message.Message;
import com.huawei.rcs.message.VcardMessage;
import com.huawei.rcs.modules.messaging.adapter.ConversationViewHolder;
import com.huawei.rcs.modules.messaging.adapter.listener.MassMessageLongClickListener;
import com.huawei.rcs.modules.messaging.adapter.listener.MessageTouchListener;
import com.huawei.rcs.modules.messaging.adapter.listener.MyMassImVcardContentOnClickListener;
import com.huawei.rcs.modules.messaging.adapter.viewholder.ChatMassVCardSendViewHolder;
import com.huawei.rcs.modules.messaging.adapter_massmessage.XSWMassChatListAdpter;
import com.huawei.xs.widget.base.frame.AdapterItem;
import com.huawei.xs.widget.base.frame.ItemViewBinder;
import com.huawei.xs.widget.base.frame.ItemViewHolder;
import com.huawei.xs.widget.base.frame.XSBaseAdapter;
import com.huawei.xs.widget.base.util.BitmapUtil;
import com.huawei.xs.widget.base.util.DefaultPortraitProvider;

public class MassVCardSendViewFiller implements ItemViewBinder {
    
    MassVCardSendViewFiller() {
    }
    
    public static MassVCardSendViewFiller getInstance() {
        return MassVCardSendFillerHolder.INSTANCE;
    }
    
    /**
     * Leaves both views untouched when conversation.title is null; otherwise the receiver line is
     * the format resource filled with receiverCount.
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
    
    private void bindVCard(Context context, ConversationViewHolder conversation,
            ChatMassVCardSendViewHolder holder, XSWMassChatListAdpter adapter) {
        Message message = conversation.conversation.getLastMsg();
        // Without a last message only the date header is bound.
        if (null == message) {
            LogApi.d("ChatMassFileSendViewFiller", "message is null!");
            return;
        }
        
        VcardMessage vcard = (VcardMessage) message;
        holder.cardView.setOnClickListener(null);
        holder.contentLayout.setOnLongClickListener(null);
        
        holder.cardView.setTag(conversation);
        holder.contentLayout.setTag(conversation);
        holder.cardView.setOnClickListener(new MyMassImVcardContentOnClickListener(context));
        holder.contentLayout.setOnLongClickListener(new MassMessageLongClickListener(context, adapter));
        
        // The photo comes from the local contact found by the card's number, not from the card
        // itself.
        Contact contact = ContactApi.getContact(vcard.getNumber());
        long key = message.getKeyId();
        // Both fallbacks, no contact and a contact without a photo, pass the message key id to
        // DefaultPortraitProvider, so the default picture depends on the message, not on the
        // contact.
        if (null == contact) {
            holder.photoView.setImageResource(DefaultPortraitProvider.getPortraitResId(key));
        } else {
            Bitmap photo = contact.getPhoto(context);
            if (null == photo) {
                holder.photoView.setImageResource(DefaultPortraitProvider.getPortraitResId(key));
            } else {
                // A found photo is shown through BitmapUtil.applyDefaultMask rather than as it is.
                holder.photoView.setImageBitmap(BitmapUtil.applyDefaultMask(photo));
            }
        }
        
        // TextUtils.isEmpty treats null and "" alike, so a card with either shows the unknown-name
        // string.
        if (TextUtils.isEmpty(vcard.getName())) {
            holder.nameView.setText(R.string.str_contact_type_unknown_name_002_001);
        } else {
            holder.nameView.setText(vcard.getName());
        }
        
        // The number is shown as the card holds it, and the name above also comes from the card
        // even when a local contact exists.
        holder.numberView.setText(vcard.getNumber());
        holder.contentLayout.setOnTouchListener(new MessageTouchListener());
        bindTitle(context,conversation,holder.titleView,holder.receiverView);
    }
    
    /**
     * The date header is bound before the early return in bindVCard, so even a row without a last
     * message gets it.
     */
    @Override
    public void bindView(Context context, int position, AdapterItem item, ItemViewHolder vh,
            XSBaseAdapter adapter) {
        ChatMassVCardSendViewHolder holder = (ChatMassVCardSendViewHolder) vh;
        ConversationViewHolder conversation = (ConversationViewHolder) item;
        XSWMassChatListAdpter ca = (XSWMassChatListAdpter) adapter;
        MassDateFiller.bindMassDate(context, position, conversation, holder.dateHeader, ca);
        bindVCard(context, conversation, holder, ca);
    }
    
}
