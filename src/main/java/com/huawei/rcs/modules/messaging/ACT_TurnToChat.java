/*
 * A pass-through activity that opens the right chat screen and then finishes, unless a call is
 * running in the foreground. In that case it closes at once without opening anything.
 */
package com.huawei.rcs.modules.messaging;

import android.app.Activity;
import android.os.Bundle;

import com.huawei.rcs.message.GroupConversation;
import com.huawei.xs.widget.call.manager.CallSessionManager;

public class ACT_TurnToChat extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // A call in the foreground takes priority, so no chat is opened.
        if (CallSessionManager.isInCall() && !CallSessionManager.isCallBackground()) {
            finish();
            return;
        }

        boolean isGroupCoversation = getIntent().getBooleanExtra("IsGroupChat", false);
        if(isGroupCoversation) {
            // For group chats the conversation arrives serialized under "PARAM_CONVERSATION";
            // otherwise a single chat opens for the "papam_number" extra.
            ACT_MessagingGroupChat.launch(this, (GroupConversation)getIntent().getSerializableExtra("PARAM_CONVERSATION"));
        } else {
            ACT_MessagingChat.startChat(this, getIntent().getStringExtra("papam_number"));
        }

        finish();
    }
}
