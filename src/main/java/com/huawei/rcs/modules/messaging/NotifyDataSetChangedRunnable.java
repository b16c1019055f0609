/*
 * Tells the image viewer's pager adapter that its data changed, reaching the activity through the
 * MessageStatusUpdater that posted it.
 */
package com.huawei.rcs.modules.messaging;

class NotifyDataSetChangedRunnable implements Runnable {
    final MessageStatusUpdater updater;

    NotifyDataSetChangedRunnable(MessageStatusUpdater updater) {
        this.updater = updater;
    }

    @Override
    public void run() {
        this.updater.receiver.imageActivity.pagerAdapter.notifyDataSetChanged();
    }
}
