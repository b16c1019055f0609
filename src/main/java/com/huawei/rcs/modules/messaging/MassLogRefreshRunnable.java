/*
 * Wraps refreshLogList of the mass message log screen in a Runnable, so the refresh can be posted
 * to a handler or thread.
 */
package com.huawei.rcs.modules.messaging;

class MassLogRefreshRunnable implements Runnable {
    final ACT_MessagingShowMassMessageLog activity;

    MassLogRefreshRunnable(ACT_MessagingShowMassMessageLog activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        this.activity.refreshLogList();
    }
}
