/*
 * Tells the image viewer's pager adapter that its data changed, reaching the activity through the
 * FileProgressUpdater that posted it.
 */
package com.huawei.rcs.modules.messaging;

class NotifyAdapterRunnable implements Runnable {
    final FileProgressUpdater updater;

    NotifyAdapterRunnable(FileProgressUpdater updater) {
        this.updater = updater;
    }

    @Override
    public void run() {
        this.updater.receiver.imageActivity.pagerAdapter.notifyDataSetChanged();
    }
}
