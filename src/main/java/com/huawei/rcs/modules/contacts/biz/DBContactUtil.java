package com.huawei.rcs.modules.contacts.biz;

import android.content.Context;
import android.content.Intent;
import android.support.v4.content.LocalBroadcastManager;

/**
 * Holds three listeners set independently. Each setter replaces the previous one, and passing null
 * clears it.
 */
public class DBContactUtil {

    UpdateCallback updateListener;
    /** Told by DeleteContactTask. */
    DeleteCallback queryListener;
    /** Told by InsertContactTask. */
    InsertCallback dataListener;
    /** Told by AddContactTask. */
    ContactListener listener;
    /** Told by UpdateContactTask. */
    BindListener bindListener;
    
    final Context context;

    public DBContactUtil(Context context) {
        this.context = context;
    }

    /**
     * Sent through LocalBroadcastManager, so only receivers registered with it in this process get
     * the request.
     */
    final void sendQueryBroadcast() {
        final Intent queryIntent = new Intent("intent.action.QUERY_CONTACTS");
        LocalBroadcastManager.getInstance(context).sendBroadcast(queryIntent);
    }

    public void setListener(ContactListener listener) {
        this.listener = listener;
    }

    public void setBindListener(BindListener listener) {
        bindListener = listener;
    }

    /** The listener is told when an update runs. */
    public void registerListener(BindListener listener) {
        bindListener = listener;
    }

    /** The listener is told when an add runs. */
    public void registerListener(ContactListener listener) {
        this.listener = listener;
    }

    /** The listener is told when a delete runs. */
    public void registerListener(DeleteCallback listener) {
        queryListener = listener;
    }

    /** The listener is told when a delete runs. */
    public void registerListener(final DBContactListener listener) {
        queryListener = new DeleteCallback() {
            @Override
            public void onStart() {
                listener.onDeleteStart();
            }

            @Override
            public void onDeleted(com.huawei.xs.widget.base.service.ContactsItemInfo item) {
                listener.onDeleteComplete(item);
            }
        };
    }

    /** The observer is told when an add runs. */
    public void registerObserver(final DBContactObserver observer) {
        listener = new ContactListener() {
            @Override
            public void onReset() {
                observer.onInsertStart();
            }

            @Override
            public void onContactBound(com.huawei.xs.widget.base.service.ContactsItemInfo contact) {
                observer.onInsertComplete(contact);
            }
        };
    }

    public void setQueryListener(DeleteCallback listener) {
        queryListener = listener;
    }

    public void setDataListener(InsertCallback listener) {
        dataListener = listener;
    }

    public void setUpdateListener(UpdateCallback listener) {
        updateListener = listener;
    }
    
}
