package com.huawei.rcs.modules.main;

import android.database.ContentObserver;
import android.os.Handler;

/**
 * Watches the call log: a new missed call changes the unread mark of the more tab, which only the
 * custom version "1" shows.
 */
class MoreTabObserver extends ContentObserver
{
    final FRA_MainCustomTabFrame frame;

    MoreTabObserver(FRA_MainCustomTabFrame frame, Handler handler)
    {
        super(handler);
        this.frame = frame;
    }

    @Override
    public void onChange(boolean selfChange)
    {
        if ("1".equals(frame.customVersion) && frame.moreTabItem != null)
        {
            frame.updateMoreTabIcon();
        }
    }
}
