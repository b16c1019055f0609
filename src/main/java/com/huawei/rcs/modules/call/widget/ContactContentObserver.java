/*
 * Reloads the call-log list whenever the observed content changes, the same response as the
 * call-log observer. The callback is delivered through the handler given at construction.
 */
package com.huawei.rcs.modules.call.widget;

import android.database.ContentObserver;
import android.os.Handler;

class ContactContentObserver extends ContentObserver {
    final XSPCallLogList callLogList;

    ContactContentObserver(XSPCallLogList pa, Handler handler) {
        super(handler);
        this.callLogList = pa;
    }

    @Override
    public void onChange(boolean selfChange) {
        this.callLogList.reload();
    }
}
