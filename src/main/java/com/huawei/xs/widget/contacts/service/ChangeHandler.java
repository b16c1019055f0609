/*
 * Handles the delayed messages queued by the observers and the receiver of XSContactChangeListener
 * and turns them into notices on ContactsContentNotifier: message 1 for contacts, 2 for favourites
 * and 3 for a changed phone.
 */
package com.huawei.xs.widget.contacts.service;

import android.os.Handler;
import android.os.Message;

import com.huawei.rcs.contact.Phone;

/**
 * 联系人变化消息的处理类。<br>
 * 将通讯录变化的消息分发到ContactsContentNotifier。<br>
 */
class ChangeHandler extends Handler
{
    final XSContactChangeListener listener;
    
    ChangeHandler(XSContactChangeListener listener)
    {
        this.listener = listener;
    }
    
    // 根据消息类型，向ContactsContentNotifier分别发送联系人变化、收藏夹变化和电话信息变化的通知。
    @Override
    public void handleMessage(Message message)
    {
        switch (message.what)
        {
        case 1:
            ContactsContentNotifier.getInstance().notifyObservers("Contacts.CONTENT_URI");
            break;
        case 2:
            ContactsContentNotifier.getInstance().notifyObservers("FavoriteDbManager.CONTENT_URI");
            break;
        case 3:
            // Resetting the counter restarts PhoneInfoReceiver's count toward its immediate-send
            // threshold of 20.
            this.listener.changeCount = 0;
            Object obj = message.obj;
            if ((obj instanceof Phone))
            {
                // The context is sent before the phone, so an observer such as
                // ContactsChangeObserver stores the context before it queues the presence refresh.
                ContactsContentNotifier.getInstance().notifyObservers(this.listener.context);
                ContactsContentNotifier.getInstance().notifyObservers(obj);
                break;
            }
            break;
        default:
            break;
        }
    }
}
