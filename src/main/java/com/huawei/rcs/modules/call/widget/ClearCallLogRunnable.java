/*
 * Empties the shared call-log list in place and tells the adapter, after resetting the list view.
 * It dereferences adapter without a check, so it needs a completed earlier load.
 */
package com.huawei.rcs.modules.call.widget;

class ClearCallLogRunnable implements Runnable {
    final XSPCallLogList callLogList;

    ClearCallLogRunnable(XSPCallLogList pa) {
        this.callLogList = pa;
    }

    @Override
    public void run() {
        callLogList.listView.reset();
        callLogList.callLogs.clear();
        callLogList.adapter.notifyDataSetChanged();
    }
}
