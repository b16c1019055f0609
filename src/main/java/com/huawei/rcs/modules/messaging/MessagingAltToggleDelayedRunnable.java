/*
 * Posted by MessagingAltToggleClickListener, this reaches the activity through that listener when
 * run and shows emoticons in the bottom panel.
 */
package com.huawei.rcs.modules.messaging;

class MessagingAltToggleDelayedRunnable implements Runnable {
    final MessagingAltToggleClickListener listener;

    MessagingAltToggleDelayedRunnable(MessagingAltToggleClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
        this.listener.activity.bottomPanel.showEmoticons();
    }
}
