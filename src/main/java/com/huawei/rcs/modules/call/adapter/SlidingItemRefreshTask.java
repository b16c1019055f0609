/*
 * Runnable that slides back the row at the adapter's slidingItemPos in its slidingListView; it
 * reads both values when it runs.
 */
package com.huawei.rcs.modules.call.adapter;

class SlidingItemRefreshTask implements Runnable {
    final XSPCallLogListAdapter adapter;

    SlidingItemRefreshTask(XSPCallLogListAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void run() {
        this.adapter.slidingListView.resetSlidingItem(this.adapter.slidingItemPos);
    }
}
