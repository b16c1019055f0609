/*
 * Content observer that, on every change notification, has the owning call log list reload its
 * call logs; the handler given to the constructor decides the thread that runs it.
 */
package com.huawei.rcs.modules.call.widget;

import android.database.ContentObserver;
import android.os.Handler;

class CallLogChangeObserver extends ContentObserver {
    final XSPCallLogList callLogList;

    CallLogChangeObserver(XSPCallLogList outer, Handler handler) {
        super(handler);
        callLogList = outer;
    }

    @Override
    public void onChange(boolean selfChange) {
        callLogList.reloadCallLogs();
    }
}
