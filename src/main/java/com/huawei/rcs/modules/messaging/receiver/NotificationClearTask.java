package com.huawei.rcs.modules.messaging.receiver;

import android.app.NotificationManager;

import com.huawei.jialeshi.R;

/**
 * Removes the new-message notification again (posted when the main screen is in front).
 */
class NotificationClearTask implements Runnable {
    final MessageReceiver receiver;
    private final NotificationManager notifyManager;

    NotificationClearTask(MessageReceiver receiver, NotificationManager notifyManager) {
        this.receiver = receiver;
        this.notifyManager = notifyManager;
    }

    @Override
    public void run() {
        notifyManager.cancel(R.layout.messaging_activity_001_chat);
    }
}
