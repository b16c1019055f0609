/*
 * Handles the call button of the options dialog shown during group call selection. It closes and
 * forgets the dialog reached through the callback's outer field, then asks the callback to start
 * the call with the activity and intent captured at construction.
 */
package com.huawei.rcs.modules.messaging.chatmenu;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

class ChatMenuCallListener implements View.OnClickListener {
    ChatMenuCallListener(GroupCallSelectFrameCallback aThis, Activity activity, Intent intent) {
        this.outer = aThis;
        this.activity = activity;
        this.intent = intent;
    }

    final GroupCallSelectFrameCallback outer;
    private final Activity activity;
    private final Intent intent;

    public void onClick(View v) {
        if (this.outer.outer.optionsDialog != null) {
            this.outer.outer.optionsDialog.dismiss();
            this.outer.outer.optionsDialog = null;
        }
        this.outer.launchCallWithContacts(activity, intent);
    }
}
