/*
 * Reloads the owning call-log list whenever the observed content changes. The callback is
 * delivered through the Handler given to the constructor, so the reload starts on that handler's
 * thread.
 */
package com.huawei.rcs.modules.call.widget;

import android.database.ContentObserver;
import android.os.Handler;

class CallLogContentObserver extends ContentObserver {
    /**
     * The list to reload. It is shared with the other listeners and runnables of this widget,
     * which read and write its fields directly.
     */
    final XSPCallLogList callLogList;

    CallLogContentObserver(XSPCallLogList pa, Handler handler) {
        super(handler);
        this.callLogList = pa;
    }

    @Override
    public void onChange(boolean selfChange) {
        this.callLogList.reload();
    }
}
