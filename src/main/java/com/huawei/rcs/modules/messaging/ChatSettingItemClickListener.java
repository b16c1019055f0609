/*
 * Routes taps on the member grid of the chat settings screen. The tap just past the last member
 * number opens the add-contact flow, and a tap on a member opens that number's call-log detail
 * page after recording analytics. Positions are read against chatSetting.memberNumbers, so the
 * grid's order must match that list.
 */
package com.huawei.rcs.modules.messaging;

import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;

import com.huawei.rcs.modules.call.CallDetailNavigator;
import com.huawei.xs.widget.base.util.AnalysisReporter;

class ChatSettingItemClickListener implements AdapterView.OnItemClickListener {
    final ACT_MessagingChatSetting chatSetting;

    ChatSettingItemClickListener(ACT_MessagingChatSetting chatSetting) {
        this.chatSetting = chatSetting;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        // The item after the last member is the "add contact" entry
        if (position == this.chatSetting.memberNumbers.size()) {
            this.chatSetting.onClick_addRCSContact(null);
            return;
        }
        String number = this.chatSetting.memberNumbers.get(position);
        // Empty or null numbers are ignored, so such a cell does nothing.
        if (!TextUtils.isEmpty(number)) {
            AnalysisReporter.reportClickCount2(this.chatSetting.mContext, "Contact_Enter_Detail", "ChatSetting_HeadImage");
            AnalysisReporter.startPageSwitch("Enter_Detail_ChatSetting");
            CallDetailNavigator.startCallLogDetailByNumberForChat(this.chatSetting.mContext, number, "GroupManagement_HeadImage");
        }
    }
}
