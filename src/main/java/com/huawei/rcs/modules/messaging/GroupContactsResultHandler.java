/*
 * Handles the contact selection result for chat settings. It reads the selected contacts and turns
 * them into phone numbers. Depending on where the selection came from, it either asks for a group
 * name or finishes at once with the numbers.
 */
package com.huawei.rcs.modules.messaging;

import android.app.Activity;
import android.content.Intent;

import com.huawei.jialeshi.R;
import com.huawei.rcs.modules.contacts.biz.ContactUiUtil;
import com.huawei.xs.component.base.widegt.XSPAlertDialog;
import com.huawei.xs.widget.base.frame.FrameItemFactory;
import com.huawei.xs.widget.base.service.ContactsItemInfo;

import java.io.Serializable;
import java.util.ArrayList;

class GroupContactsResultHandler implements FrameItemFactory
{
    final ACT_MessagingChatSetting setting;

    GroupContactsResultHandler(ACT_MessagingChatSetting act_messagingchatsetting)
    {
        setting = act_messagingchatsetting;
    }

    @Override
    public void handle(Activity activity, Intent intent)
    {
        Serializable serializable = intent.getSerializableExtra("com.huawei.rcs.modules.contacts.HAD_SELECTED_MULTI_CONTACTS");
        // A missing or empty selection returns early, so no dialog is shown and nothing finishes.
        if (serializable == null || ((ArrayList) (serializable)).isEmpty())
            return;
        ArrayList arraylist = new ArrayList();
        // Every element must be a ContactsItemInfo or the cast throws; the numbers keep the
        // selection's order.
        for (int i = 0; i < ((ArrayList) (serializable)).size(); i++)
            arraylist.add(((ContactsItemInfo)((ArrayList) (serializable)).get(i)).getNumber());

        // A missing source extra defaults to 5, so the group-name dialog is shown in that case
        // too.
        int j = intent.getIntExtra("com.huawei.rcs.modules.contacts.SELECT_FROME_WHERE", 5);
        if (j == 5)
        {
            XSPAlertDialog xspalertdialog = new XSPAlertDialog(activity);
            String s = setting.getString(R.string.str_messaging_page_title_input_group_name_001_003);
            String s1 = setting.getString(R.string.str_btu_skip);
            AddMembersClickListener clicklistener = new AddMembersClickListener(setting, arraylist, activity);
            // Both listeners given to the dialog wrap the same numbers and activity, so either one
            // ends in finishWithGroupTopic.
            xspalertdialog.showEditDialog(s, null, s1, clicklistener, new AddMembersClickListener(setting, arraylist, activity));
        } else
        {
            ContactUiUtil.finishWithAccounts(activity, arraylist);
        }
    }

}
