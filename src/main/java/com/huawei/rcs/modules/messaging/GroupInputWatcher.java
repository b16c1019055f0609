/*
 * Watches the group chat's input box and does its work only in afterTextChanged. When the text
 * grows and the activity's isMentionInput check passes, it hides the keyboard and opens the group
 * member list for a result with request code 26. It shares lastInputLength with the activity.
 */
package com.huawei.rcs.modules.messaging;

import android.content.Intent;
import android.text.Editable;
import android.text.TextWatcher;

import com.huawei.rcs.message.GroupConversation;
import com.huawei.xs.widget.base.util.KeyboardUtil;

class GroupInputWatcher implements TextWatcher
{
    final ACT_MessagingGroupChat chat;

    GroupInputWatcher(ACT_MessagingGroupChat act_messaginggroupchat)
    {
        chat = act_messaginggroupchat;
    }

    public void afterTextChanged(Editable editable)
    {
        // Non-group conversations return before lastInputLength is updated, so the stored length
        // stays unchanged for them.
        if (!(chat.conversation instanceof GroupConversation))
            return;
        // Open the member list when text grew and the input asks for a mention
        if (chat.lastInputLength < editable.toString().length() && chat.isMentionInput()){
            KeyboardUtil.hideKeyboard(chat.mContext);
            Intent intent = new Intent(chat, ACT_ChatGroupChatMembersList.class);
            intent.putExtra("PARAM_CONVERSATION", chat.conversation);
            chat.startActivityForResult(intent, 26);
        }
        // The length is saved after each change, so deleting text never opens the list; for
        // example, going from 4 to 5 characters can open it, but going from 5 to 4 cannot.
        chat.lastInputLength = editable.toString().length();

    }

    public void beforeTextChanged(CharSequence charsequence, int i, int j, int k)
    {
    }

    public void onTextChanged(CharSequence charsequence, int i, int j, int k)
    {
    }
}
