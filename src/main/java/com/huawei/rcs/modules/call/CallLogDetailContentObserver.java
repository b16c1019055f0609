/*
 * Watches for content changes and, on each notification, asks the detail activity to refresh its
 * content.
 */
package com.huawei.rcs.modules.call;

import android.database.ContentObserver;
import android.os.Handler;

class CallLogDetailContentObserver extends ContentObserver {
    private final ACT_CallLogDetail detailActivity;

    CallLogDetailContentObserver(ACT_CallLogDetail detail, Handler handler) {
        // Passing the handler to super makes onChange run on that handler's thread.
        super(handler);
        this.detailActivity = detail;
    }

    @Override
    public void onChange(boolean selfChange) {
        this.detailActivity.refreshContent();
    }
}
