/*
 * Runnable that empties the owning call log list: it resets the list view, clears the shared call
 * log collection, then notifies the adapter so the rows vanish.
 */
package com.huawei.rcs.modules.call.widget;

class CallLogListClearTask implements Runnable {
    final XSPCallLogList callLogList;

    CallLogListClearTask(XSPCallLogList outer) {
        callLogList = outer;
    }

    @Override
    public void run() {
        callLogList.listView.resetView();
        callLogList.contactCallLogs.clear();
        callLogList.adapter.notifyDataSetChanged();
    }
}
