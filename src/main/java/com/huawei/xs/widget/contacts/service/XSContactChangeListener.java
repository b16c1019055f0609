/*
 * Connects the platform's change sources to ChangeHandler: a local broadcast receiver for
 * phone-info changes, and content observers on the contacts and favourites URIs. Each of these
 * queues a delayed, coalescing message on the shared handler. Construction alone registers
 * nothing; registerAll must be called to start listening.
 */
package com.huawei.xs.widget.contacts.service;

import android.content.BroadcastReceiver;
import android.content.ContentResolver;
import android.content.Context;
import android.content.IntentFilter;
import android.database.ContentObserver;
import android.os.Handler;
import android.provider.ContactsContract;
import android.support.v4.content.LocalBroadcastManager;

import com.huawei.rcs.contact.FavoriteDbManager;

/**
 * 监听通讯录数据变化的类。<br>
 * 注册接收电话信息变化的广播“PHONEINFO_CHANGED”，注册监听收藏夹变化和联系人变化的Observer，
 * 变化经Handler延迟合并后通知观察者；电话信息变化累计超过20次时立即通知。<br>
 */
public class XSContactChangeListener
{
    final Context context;

    /**
     * Counts phone-info broadcasts since ChangeHandler last handled message 3; PhoneInfoReceiver
     * increments it and ChangeHandler resets it.
     */
    int changeCount;

    private final BroadcastReceiver phoneInfoReceiver = new PhoneInfoReceiver(this);

    /**
     * Each observer gets its own Handler tied to the constructing thread's looper; Handler's
     * no-argument constructor throws if that thread has no looper.
     */
    private final ContentObserver favouritesObserver = new FavouritesObserver(this, new Handler());

    private final ContentObserver contactsObserver = new ContactsObserver(this, new Handler());

    /**
     * Also bound to the looper of the thread that constructs the listener.
     */
    final Handler handler = new ChangeHandler(this);

    /**
     * 构造函数
     *
     * @param context android上下文
     */
    public XSContactChangeListener(Context context)
    {
        this.context = context;
    }

    private void registerContactsObserver(ContentResolver resolver)
    {
        // Passing true also reports changes to URIs below the contacts URI.
        resolver.registerContentObserver(ContactsContract.Contacts.CONTENT_URI, true, this.contactsObserver);
    }

    private void registerPhoneInfoReceiver()
    {
        IntentFilter filter = new IntentFilter("com.huawei.rcs.contact.PHONEINFO_CHANGED");
        // Registered with LocalBroadcastManager, so only broadcasts sent within this app's process
        // reach the receiver.
        LocalBroadcastManager.getInstance(this.context).registerReceiver(this.phoneInfoReceiver, filter);
    }

    private void registerFavouritesObserver(ContentResolver resolver)
    {
        resolver.registerContentObserver(FavoriteDbManager.CONTENT_URI, true, this.favouritesObserver);
    }

    public void registerAll()
    {
        registerPhoneInfoReceiver();
        ContentResolver contentResolver = this.context.getContentResolver();
        this.registerFavouritesObserver(contentResolver);
        this.registerContactsObserver(contentResolver);
    }
}
