/*
 * Watches for content changes, with callbacks delivered through the given handler, but only passes
 * them on to the base class and does nothing else.
 */
package com.huawei.xs.widget.base.database;

import android.database.ContentObserver;
import android.os.Handler;

class CallSettingObserver extends ContentObserver
{
    CallSettingObserver(Handler handler)
    {
        super(handler);
    }

    @Override
    public void onChange(boolean selfChange)
    {
        super.onChange(selfChange);
    }
    
}
