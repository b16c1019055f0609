/*
 * Broadcast receiver that resets the messaging fragment's chat list whenever a tab-change intent
 * names a tab other than the chat tab.
 */
package com.huawei.rcs.modules.messaging;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

class ChatTabReceiver extends BroadcastReceiver {
    final FRA_MessagingMain messagingMain;

    ChatTabReceiver(FRA_MessagingMain fra_messagingmain) {
        messagingMain = fra_messagingmain;
    }

    public void onReceive(Context context, Intent intent) {
        String isChatTabSelected = intent.getStringExtra("com.huawei.rcs.modules.main.EXTRA_TAB_ID");
        // A missing extra gives null, which also fails this check, so the list is reset then too.
        if(!"CHAT_TAB_ID".equals(isChatTabSelected)) {
            messagingMain.chatList.resetListState();
        }
    }
}
