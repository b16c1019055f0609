/*
 * Updates the group chat title with the new member count when a broadcast reports a change for
 * this chat's group.
 */
package com.huawei.rcs.modules.messaging;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.huawei.rcs.log.LogApi;

class GroupMemberChangedReceiver extends BroadcastReceiver
{
    final ACT_MessagingGroupChat chat;

    GroupMemberChangedReceiver(ACT_MessagingGroupChat act_messaginggroupchat)
    {
        chat = act_messaginggroupchat;
    }

    public void onReceive(Context context, Intent intent)
    {
        String s = intent.getStringExtra("group_id");
        // A missing count extra reads as 0.
        int i = intent.getIntExtra("count", 0);
        LogApi.d(chat.tag, (new StringBuilder("groupMemberChangedReceiver groupId:")).append(s).append(" memberCount:").append(i).toString());
        // An empty or different group id is ignored; a matching one shows, for example,
        // "Friends(5)" for the name Friends and a count of 5.
        if (!TextUtils.isEmpty(s) && s.equals(chat.groupId))
            chat.titleText.setText((new StringBuilder(String.valueOf(chat.groupName))).append("(").append(i).append(")").toString());
    }
}
