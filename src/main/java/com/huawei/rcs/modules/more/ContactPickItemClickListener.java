/*
 * Handles a tap on a row of bound contacts on the vcard-sending page. It reloads the bound
 * contacts from the owning activity and stores the tapped contact's formatted number in the
 * activity's bindName. It then points the shared ConversationMessageSender at that number's
 * conversation and opens the contact multi-select page. Before the jump it registers that page
 * with the activity's frame helper and item factory.
 */
package com.huawei.rcs.modules.more;

import android.view.View;
import android.widget.AdapterView;

import com.huawei.rcs.message.MessageConversation;
import com.huawei.rcs.modules.contacts.ACT_VcardMultiSelect;
import com.huawei.rcs.modules.contacts.biz.ContactPageJumper;
import com.huawei.rcs.modules.contacts.biz.ConversationMessageSender;
import com.huawei.xs.widget.base.service.ContactsItemInfo;
import com.huawei.xs.widget.contacts.db.DBContactsUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * ContactPick的item点击监听器
 */
class ContactPickItemClickListener implements AdapterView.OnItemClickListener {
	
	final ACT_MoreSendVcard vcardActivity;
	
	ContactPickItemClickListener(ACT_MoreSendVcard activity) {
		this.vcardActivity = activity;
	}

	@Override
	public void onItemClick(AdapterView parent, View view, int position, long id) {
        // The list is reloaded on each click rather than cached, so position is checked against
        // the current size; a position at or past the end does nothing.
        List<ContactsItemInfo> list = vcardActivity.loadBoundContacts();
        // 仅对已绑定的联系人打开名片选择页
        if (list.size() > position) {
        	vcardActivity.bindName = DBContactsUtil.formatNumber(list.get(position).getNumber());
            ConversationMessageSender.getInstance().setConversation(
                    MessageConversation.getConversationByNumber(vcardActivity.bindName));
            ArrayList names = new ArrayList();
            vcardActivity.baseFrameHelper.register(ACT_VcardMultiSelect.class, ACT_MoreSendVcard.itemFactory);
                
            ContactPageJumper.openSelectWithLimit(vcardActivity, 1, 5, names, 15);
        }
	}
}
