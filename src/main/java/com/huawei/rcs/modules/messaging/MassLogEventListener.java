/*
 * Closes the mass message log screen when an event with action MASS_LOG_LIST_IS_EMPTY arrives;
 * events with other actions are ignored.
 */
package com.huawei.rcs.modules.messaging;

import android.content.Intent;

import com.huawei.xs.widget.base.frame.XSEventListener;

class MassLogEventListener implements XSEventListener {
    final ACT_MessagingShowMassMessageLog activity;

    MassLogEventListener(ACT_MessagingShowMassMessageLog activity) {
        this.activity = activity;
    }

    @Override
    public void onXSEvent(Intent intent) {
        if ("MASS_LOG_LIST_IS_EMPTY".equals(intent.getAction())) {
            this.activity.finish();
        }
    }
}
