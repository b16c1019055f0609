/*
 * Runnable that loads the call logs of one type into the owning list, then posts a notifier to the
 * list's handler so the adapter is updated on that handler's thread.
 */
package com.huawei.rcs.modules.call.widget;

import com.huawei.rcs.call.CallLogApi;
import com.huawei.rcs.log.LogApi;

class CallLogLoadTask implements Runnable {
    final XSPCallLogList callLogList;
    private final int logType;

    CallLogLoadTask(XSPCallLogList outer, int type) {
        callLogList = outer;
        logType = type;
    }

    @Override
    public void run() {
        // If the list view is not there yet, nothing is loaded and no notifier is posted.
        if (callLogList.listView == null) {
            return;
        }
        // This replaces the list's collection reference, rather than filling the old collection.
        callLogList.contactCallLogs = CallLogApi.getContactCallLogList(logType, 0);
        LogApi.d(callLogList.logTag, "call log size = " + callLogList.contactCallLogs.size());
        callLogList.handler.post(new CallLogLoadedNotifier(this));
    }
}
