/*
 * Handles a tap on a bound contact in the send-vcard screen. It records that contact's normalized
 * number on the activity and selects the message conversation for it. It then opens a
 * multi-contact picker whose result reaches activity.frameListener.
 */
package com.huawei.rcs.modules.more;

import android.view.View;
import android.widget.AdapterView;

import com.huawei.rcs.message.MessageConversation;
import com.huawei.rcs.modules.contacts.ACT_VcardMultiSelect;
import com.huawei.rcs.modules.contacts.biz.ContactPageJumper;
import com.huawei.rcs.modules.contacts.biz.ConversationMessageSender;
import com.huawei.xs.widget.base.service.ContactsItemInfo;
import com.huawei.xs.widget.contacts.db.ContactUtils;

import java.util.ArrayList;
import java.util.List;

class ContactItemClickListener implements AdapterView.OnItemClickListener {
    final ACT_MoreSendVcard activity;

    ContactItemClickListener(ACT_MoreSendVcard activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView arg0, View arg1, int index, long arg3) {
        // index is the tapped row position, so the activity's bound item list must be in the same
        // order as the adapter rows.
        List boundItems = activity.getBoundItems();
        ContactsItemInfo contactsItemInfo = (ContactsItemInfo) boundItems.get(index);
        final String contactNumber = contactsItemInfo.getNumbers();
        activity.boundNumber = ContactUtils.normalizePhoneNumber(contactNumber);
        MessageConversation conversation = MessageConversation.getConversationByNumber(activity.boundNumber);
        // The conversation is set on the shared sender singleton before the picker opens, so the
        // later send targets this contact.
        ConversationMessageSender.getInstance().setConversation(conversation);
        // The result listener is registered before the picker starts, so the picker's result is
        // routed to frameListener.
        activity.frameHelper.registerResultListener(ACT_VcardMultiSelect.class, activity.frameListener);
        ContactPageJumper.openPickerWithMembersFrom(activity, 1, 5, new ArrayList<String>(), 15);
    }
}
