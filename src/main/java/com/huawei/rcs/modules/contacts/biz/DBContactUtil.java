package com.huawei.rcs.modules.contacts.biz;

import android.content.Context;
import android.content.Intent;
import android.support.v4.content.LocalBroadcastManager;

/**
 * Holds three listeners set independently. Each setter replaces the previous one, and passing null
 * clears it.
 */
public class DBContactUtil {

    DeleteCallback updateListener;
    InsertCallback queryListener;
    UpdateCallback dataListener;
    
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

    public void setQueryListener(InsertCallback listener) {
        queryListener = listener;
    }

    public void setDataListener(UpdateCallback listener) {
        dataListener = listener;
    }

    public void setUpdateListener(DeleteCallback listener) {
        updateListener = listener;
    }
    
}
