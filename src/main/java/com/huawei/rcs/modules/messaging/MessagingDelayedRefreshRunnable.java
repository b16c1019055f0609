/*
 * When run, refreshes the activity's bottom panel; it holds no state beyond the activity.
 */
package com.huawei.rcs.modules.messaging;

class MessagingDelayedRefreshRunnable implements Runnable {
    final ACT_MessagingBase activity;

    MessagingDelayedRefreshRunnable(ACT_MessagingBase activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        this.activity.bottomPanel.refresh();
    }
}
