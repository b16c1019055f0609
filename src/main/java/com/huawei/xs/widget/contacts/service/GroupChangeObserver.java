/*
 * Registered by ContactDataLoader with ContactEventNotifier. On the group-changed string, it
 * replaces any pending message 4 on the loader's main-looper handler, which LoaderHandler answers
 * by calling loadGroupContacts. Repeated notices within 1 s therefore collapse into one reload.
 */
package com.huawei.xs.widget.contacts.service;

import java.util.Observable;
import java.util.Observer;

/**
 * 收到“com.huawei.xs.widget.contacts.service.GROUP_CONTACT_CHANGED”通知时，
 * 延迟1秒重新加载群组联系人。<br>
 */
class GroupChangeObserver implements Observer 
{
    final ContactDataLoader loader;

    GroupChangeObserver(ContactDataLoader loader)
    {
        this.loader = loader;
    }

    @Override
    public void update(Observable observable, Object obj)
    {
        if ((obj instanceof String))
            if ("com.huawei.xs.widget.contacts.service.GROUP_CONTACT_CHANGED".equals(obj))
            {
                if (this.loader.handler.hasMessages(4))
                    this.loader.handler.removeMessages(4);
                this.loader.handler.sendEmptyMessageDelayed(4, 1000L);
            }
    }
}
