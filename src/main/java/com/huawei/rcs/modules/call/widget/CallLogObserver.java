/*
 * Content observer that reloads its call log list whenever the observed content changes.
 */
package com.huawei.rcs.modules.call.widget;

import android.database.ContentObserver;
import android.os.Handler;

class CallLogObserver extends ContentObserver {
    final XSPCallLogList callLogListOwner;

    CallLogObserver(XSPCallLogList xSPCallLogList, Handler handler) {
        // The handler chooses which thread runs onChange.
        super(handler);
        callLogListOwner = xSPCallLogList;
    }

    @Override
    public void onChange(boolean selfChange) {
        // selfChange is ignored, so every change triggers a full refresh.
        callLogListOwner.refreshCallLog();
    }
}
