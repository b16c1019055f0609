/*
 * Broadcast receiver that ends the call reminder on every broadcast it receives, without reading
 * the intent.
 */
package com.huawei.rcs.modules.assist;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

class CallReminderReceiver extends BroadcastReceiver {

    final ACT_AssistCallReminder reminder;

    CallReminderReceiver (ACT_AssistCallReminder actAssistCallReminder) {
        reminder = actAssistCallReminder;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // The filter used when this receiver is registered decides which broadcasts end the
        // reminder.
        reminder.finishReminder();
    }

}
