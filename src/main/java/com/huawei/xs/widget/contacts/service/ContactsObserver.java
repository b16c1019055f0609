/*
 * Debounces contact-table changes: each change removes any pending message 1 and queues a new one
 * 1.5 s later, so a burst of changes produces one notice after the last change.
 */
package com.huawei.xs.widget.contacts.service;

import android.database.ContentObserver;
import android.os.Handler;

/**
 * 监听联系人数据的变化，延迟1.5秒发出通知。<br>
 */
class ContactsObserver extends ContentObserver
{
    final XSContactChangeListener listener;
    
    ContactsObserver(XSContactChangeListener listener, Handler handler)
    {
        super(handler);
        this.listener = listener;
    }
    
    @Override
    public void onChange(boolean selfChange)
    {
        if (this.listener.handler.hasMessages(1)) {
            this.listener.handler.removeMessages(1);
        }
        this.listener.handler.sendEmptyMessageDelayed(1, 1500L);
    }
}
