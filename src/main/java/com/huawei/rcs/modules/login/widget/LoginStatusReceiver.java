package com.huawei.rcs.modules.login.widget;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * Hands each login status broadcast to the login widget.
 */
class LoginStatusReceiver extends BroadcastReceiver {

    final XSPLogin owner;

    LoginStatusReceiver(XSPLogin owner) {
        this.owner = owner;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        owner.handleImsStatus(intent);
    }
}
