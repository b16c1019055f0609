/*
 * Renders an incoming contact-card row. bindView fills the date header, the sender avatar and the
 * peer name, then calls bindVcard, which treats the message as a VcardMessage and shows the card's
 * photo, name and number. The photo comes from the local contact found by the card's number. If
 * there is no contact or it has no photo, a default portrait chosen from the message key id is
 * shown; otherwise the contact's bitmap is shown with the default mask applied. Click and
 * long-click listeners go on the card body, with the ChatItem as its tag.
 */
package com.huawei.rcs.modules.messaging.adapter.filler;

import android.content.Context;
import android.graphics.Bitmap;
import android.text.TextUtils;

import com.huawei.jialeshi.R;
import com.huawei.rcs.contact.Contact;
import com.huawei.rcs.contact.ContactApi;
import com.huawei.rcs.message.Message;
import com.huawei.rcs.message.VcardMessage;
import com.huawei.rcs.modules.messaging.adapter.ChatAdapter;
import com.huawei.rcs.modules.messaging.adapter.ChatItem;
import com.huawei.rcs.modules.messaging.adapter.listener.MyImVcardContentOnClickListener;
import com.huawei.rcs.modules.messaging.adapter.listener.ChatMessageLongClickListener;
import com.huawei.rcs.modules.messaging.adapter.viewholder.ChatVcardRecvViewHolder;
import com.huawei.xs.widget.base.frame.AdapterItem;
import com.huawei.xs.widget.base.frame.ItemViewBinder;
import com.huawei.xs.widget.base.frame.ItemViewHolder;
import com.huawei.xs.widget.base.frame.XSBaseAdapter;
import com.huawei.xs.widget.base.util.BitmapUtil;
import com.huawei.xs.widget.base.util.DefaultPortraitProvider;

public class VcardRecvRenderer implements ItemViewBinder {

    VcardRecvRenderer() {
    }

    public static VcardRecvRenderer getInstance() {
        return VcardRecvRendererHolder.INSTANCE;
    }

    private void bindVcard(Context context, ChatItem item, ChatVcardRecvViewHolder holder, ChatAdapter adapter) {
        Message msg = item.message;
        // Assumes only vCard messages are routed to this renderer; any other message type throws
        // ClassCastException.
        VcardMessage vcardMsg = (VcardMessage) msg;
        // Listeners are cleared and then set again for this item, since the holder's views may
        // come from a row that showed another message.
        holder.vcardContent.setOnClickListener(null);
        holder.vcardContent.setOnLongClickListener(null);
        holder.vcardContent.setTag(item);
        holder.vcardContent.setOnClickListener(new MyImVcardContentOnClickListener(context));
        holder.vcardContent.setOnLongClickListener(new ChatMessageLongClickListener(context, adapter));
        Contact contact = ContactApi.getContact(vcardMsg.getNumber());
        // The message key id, not the contact, selects the default portrait resource.
        long defaultAvatar = msg.getKeyId();
        if (contact == null) {
            holder.vcardPhoto.setImageResource(DefaultPortraitProvider.getPortraitResId(defaultAvatar));
        } else {
            Bitmap portrait = contact.getPhoto(context);
            if (portrait == null) {
                holder.vcardPhoto.setImageResource(DefaultPortraitProvider.getPortraitResId(defaultAvatar));
            } else {
                holder.vcardPhoto.setImageBitmap(BitmapUtil.applyDefaultMask(portrait));
            }
        }

        // A null or empty name shows the unknown-name string; the number is always shown as it is
        // stored in the card.
        if (TextUtils.isEmpty(vcardMsg.getName())) {
            holder.vcardName.setText(R.string.str_contact_type_unknown_name_002_001);
        } else {
            holder.vcardName.setText(vcardMsg.getName());
        }
        holder.vcardNumber.setText(vcardMsg.getNumber());
    }

    @Override
    public void bindView(Context context, int position, AdapterItem item, ItemViewHolder hld, XSBaseAdapter adapter) {
        ChatVcardRecvViewHolder holder = (ChatVcardRecvViewHolder) hld;
        ChatItem chatItem = (ChatItem) item;
        ChatAdapter chatAdapter = (ChatAdapter) adapter;
        DateHeaderBinder.bindDateHeader(context, position, chatItem, holder.dateLabel, chatAdapter);
        RecvHeadBinder.bindRecvHead(context, chatItem, holder.head, chatAdapter);
        PeerNumberFiller.bindPeerNumber(context, chatItem, holder.peerName, chatAdapter);
        bindVcard(context, chatItem, holder, chatAdapter);
    }

}
