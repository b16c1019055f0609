/*
 * Handles the add-members step of chat settings: on click it passes a new, empty Intent to the
 * settings activity's result manager. It then hands the clicked view, the activity and the
 * collected numbers to ContactUiUtil.finishWithGroupTopic.
 */
package com.huawei.rcs.modules.messaging;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.huawei.rcs.modules.contacts.biz.ContactUiUtil;

import java.util.ArrayList;

class AddMembersClickListener implements android.view.View.OnClickListener
{
    final ACT_MessagingChatSetting setting;
            /**
             * Phone numbers taken from the chosen contacts, passed on as they are to
             * finishWithGroupTopic.
             */
            ArrayList selectedContacts;
            Activity activity;

    public AddMembersClickListener(ACT_MessagingChatSetting act_messagingchatsetting, ArrayList selectedContacts, Activity activity)
    {
        setting = act_messagingchatsetting;
        this.selectedContacts = selectedContacts;
        this.activity = activity;
    }

    public void onClick(View view)
    {
        Intent i = new Intent();
        setting.activityResultManager.dispatch(ACT_MessagingChatSetting.class, setting, i);
        ContactUiUtil.finishWithGroupTopic(view, activity, selectedContacts);
    }
}
