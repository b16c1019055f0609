/*
 * On each tab broadcast, resets the fragment's conversation list unless the EXTRA_TAB_ID extra
 * equals "CHAT_TAB_ID". A missing extra also resets it, because null never equals that string.
 */
package com.huawei.rcs.modules.messaging;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

class MessagingTabReceiver extends BroadcastReceiver {
    final FRA_MessagingMain fragment;

    MessagingTabReceiver(FRA_MessagingMain fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (!"CHAT_TAB_ID".equals(intent.getStringExtra("com.huawei.rcs.modules.main.EXTRA_TAB_ID"))) {
            this.fragment.conversationList.resetState();
        }
    }
}
