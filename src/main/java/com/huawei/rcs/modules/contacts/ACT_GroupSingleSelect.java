/*
 * Hosts FRA_GroupSingleSelect for picking a single group conversation, with no fragment arguments
 * and a back handler that does nothing. When the fragment reports an Intent result, the selected
 * GroupConversation is read from it, its group chat screen is opened, and this selector closes.
 */
package com.huawei.rcs.modules.contacts;

import android.content.Intent;
import android.os.Bundle;

import com.huawei.rcs.message.GroupConversation;
import com.huawei.rcs.modules.messaging.ACT_MessagingGroupChat;
import com.huawei.xs.widget.base.frame.XSFragment;

public class ACT_GroupSingleSelect extends ACT_SelectBase {
    @Override
    protected XSFragment createFragment() {
        return new FRA_GroupSingleSelect();
    }

    @Override
    protected String getFragmentTag() {
        return "com.huawei.rcs.modules.contacts.GROUP_SINGLE_SELECT";
    }

    @Override
    protected Bundle createArguments() {
        return null;
    }

    @Override
    protected void handleBack() {
    }

    @Override
    protected void onDataChanged(Object result) {
        if((result == null) || !(result instanceof Intent)) {
            return;
        }

        // The conversation travels as a serializable extra, so launch gets null if the extra is
        // absent.
        GroupConversation conversation = ((GroupConversation)((Intent)result).getSerializableExtra("com.huawei.rcs.modules.contacts.HAD_SELECTED_SINGLE_GROUP"));
        ACT_MessagingGroupChat.launch(this.mContext, conversation);
        // Finishing after the launch keeps the selector out of the back stack behind the chat.
        this.finish();
    }
}
