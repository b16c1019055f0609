/*
 * Watches for content changes and, on each callback delivered through the given handler, asks
 * BizDatabase to refresh the global notification setting.
 */
package com.huawei.xs.widget.base.database;

import android.database.ContentObserver;
import android.os.Handler;

class GlobalMsgNotifyObserver extends ContentObserver
{
    GlobalMsgNotifyObserver(Handler handler)
    {
        super(handler);
    }

    @Override
    public void onChange(boolean selfChange)
    {
        super.onChange(selfChange);
        BizDatabase.refreshGlobalNotifySetting();
    }
    
}
