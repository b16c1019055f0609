/*
 * Posted by MessagingToggleClickListener, this reaches the activity through that listener when run
 * and shows the bottom panel's more options.
 */
package com.huawei.rcs.modules.messaging;

class MessagingToggleDelayedRunnable implements Runnable {
    final MessagingToggleClickListener listener;

    MessagingToggleDelayedRunnable(MessagingToggleClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
        this.listener.activity.bottomPanel.showMoreOptions();
    }
}
