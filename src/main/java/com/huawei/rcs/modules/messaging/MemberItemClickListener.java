/*
 * Opens a member's contact details from the chat settings member grid, or starts adding a contact
 * from the grid item after the last member.
 */
package com.huawei.rcs.modules.messaging;

import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;

import com.huawei.rcs.modules.call.ContactDetailLauncher;
import com.huawei.xs.widget.base.util.ActivityTracker;

class MemberItemClickListener
    implements android.widget.AdapterView.OnItemClickListener
{
    final ACT_MessagingChatSetting setting;

    MemberItemClickListener(ACT_MessagingChatSetting act_messagingchatsetting)
    {
        setting = act_messagingchatsetting;
    }

    public void onItemClick(AdapterView adapterview, View view, int i, long l)
    {
        // The item after the last member is the "add contact" entry
        if (i == setting.memberNumbers.size())
            setting.onClick_addRCSContact(null);
        else
        {
            // Item positions map one to one onto memberNumbers, so with three members, positions 0
            // to 2 open details and position 3 is the add entry.
            String s = (String)setting.memberNumbers.get(i);
            // An empty number opens nothing and logs no tracking events.
            if(!TextUtils.isEmpty(s))
            {
                ActivityTracker.trackEventWithContext(setting.mContext, "Contact_Enter_Detail", "ChatSetting_HeadImage");
                ActivityTracker.trackPage("Enter_Detail_ChatSetting");
                ContactDetailLauncher.open(setting.mContext, s, "GroupManagement_HeadImage");
            }
        }
    }
}
