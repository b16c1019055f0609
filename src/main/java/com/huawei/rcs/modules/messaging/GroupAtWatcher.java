/*
 * Watches the group chat input and opens the member picker when the text has just grown and the
 * chat reports that an "@" was typed. lastLength holds the previous text length, so deletions and
 * unchanged lengths are skipped. It is refreshed on every path, so the next comparison starts from
 * the current text. Only group conversations are handled.
 */
package com.huawei.rcs.modules.messaging;

import android.content.Intent;
import android.text.Editable;
import android.text.TextWatcher;

import com.huawei.rcs.message.GroupConversation;
import com.huawei.xs.widget.base.util.AtInputHelper;

class GroupAtWatcher implements TextWatcher {
    final ACT_MessagingGroupChat chat;
    int lastLength;

    GroupAtWatcher(ACT_MessagingGroupChat chat) {
        this.chat = chat;
        this.lastLength = 0;
    }

    @Override
    public void afterTextChanged(Editable editable) {
        if ((this.chat.conversation instanceof GroupConversation)) {
            // Example: deleting "hi@" (3) down to "hi" (2) only stores 2, while typing onto "hi"
            // (2 to 3) goes on to the isAtTyped check.
            if (this.lastLength >= editable.toString().length()) {
                this.lastLength = editable.toString().length();
                return;
            }
            if (!this.chat.isAtTyped()) {
                this.lastLength = editable.toString().length();
                return;
            }
            AtInputHelper.beforePickMember(this.chat.mContext);
            Intent intent = new Intent(this.chat, ACT_ChatGroupChatMembersList.class);
            intent.putExtra("PARAM_CONVERSATION", this.chat.conversation);
            this.chat.startActivityForResult(intent, 26);
            this.lastLength = editable.toString().length();
        }
    }

    @Override
    public void beforeTextChanged(CharSequence sequence, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence sequence, int start, int before, int count) {
    }
}
