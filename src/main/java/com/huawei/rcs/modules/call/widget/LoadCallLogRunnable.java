/*
 * Fetches the contact call logs of the type given at construction and stores them in the list's
 * callLogs. It then posts a CallLogLoadedRunnable to the list's handler, so the view update
 * happens on that handler's thread.
 */
package com.huawei.rcs.modules.call.widget;

import com.huawei.rcs.call.CallLogApi;
import com.huawei.rcs.log.LogApi;

class LoadCallLogRunnable implements Runnable {
    /**
     * Call-log type passed through unchanged to CallApi.getContactCallLogList.
     */
    private final int callLogType;
    final XSPCallLogList callLogList;

    LoadCallLogRunnable(XSPCallLogList pa, int type) {
        this.callLogList = pa;
        this.callLogType = type;
    }

    @Override
    public void run() {
        // Nothing is fetched or posted once the list view is gone.
        if (callLogList.listView != null) {
            // Replaces the whole list reference; the second argument is 0 on every load.
            callLogList.callLogs = CallLogApi.getContactCallLogList(callLogType, 0);
            LogApi.d(callLogList.tag, "call log size = " + callLogList.callLogs.size());
            callLogList.handler.post(new CallLogLoadedRunnable(this));
        }

    }
}
