/*
 * Closes the call reminder on click, first dismissing its dialog when one exists.
 */
package com.huawei.rcs.modules.assist;

import android.view.View;

class CallReminderClickListener implements View.OnClickListener {

    final ACT_AssistCallReminder reminder;

    CallReminderClickListener (ACT_AssistCallReminder actAssistCallReminder) {
        reminder = actAssistCallReminder;
    }
    @Override
    public void onClick(View v) {
        if (reminder.dialog != null) {
            reminder.dialog.dismiss();
        }
        // finishReminder runs even when no dialog was ever shown.
        reminder.finishReminder();
    }

}
