/*
 * Debounces favourites changes with message 2 and a 1 s delay. For example, changes at 0, 0.5 and
 * 0.8 s produce a single message at 1.8 s.
 */
package com.huawei.xs.widget.contacts.service;

import android.database.ContentObserver;
import android.os.Handler;

/**
 * 监听收藏夹数据的变化，延迟1秒发出通知。<br>
 */
class FavouritesObserver extends ContentObserver
{
    final XSContactChangeListener listener;
    
    FavouritesObserver(XSContactChangeListener listener, Handler handler)
    {
        super(handler);
        this.listener = listener;
    }
    
    @Override
    public void onChange(boolean selfChange)
    {
        if (this.listener.handler.hasMessages(2)) {
            this.listener.handler.removeMessages(2);
        }
        this.listener.handler.sendEmptyMessageDelayed(2, 1000L);
    }
}
