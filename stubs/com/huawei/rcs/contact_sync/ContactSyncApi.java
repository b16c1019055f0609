/*
 * Stand-in for the vendor RCS SDK's address-book sync (com.huawei.rcs.contact_sync.ContactSyncApi).
 * The backup server is the NABApi stand-in's store (callers upload to it with NABApi.ContactUpload).
 * A run, backup (mode 203) or restore (mode 201), ends at once with the local broadcast
 * "EVENT_CONTACTSYNC_OK" carrying the run's type as "PARAM_CONTACTSYNC_SERVICE_TYPE"; on it the
 * More module writes the stored contacts into the local ones.
 */
package com.huawei.rcs.contact_sync;

import android.content.Context;
import android.content.Intent;
import android.support.v4.content.LocalBroadcastManager;

public final class ContactSyncApi {

    private static Context appContext;

    private ContactSyncApi() {
    }

    public static void init(Context context) {
        appContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    /** Starts a sync run; returns 0 when started, -1 when the API is not initialised. */
    public static int invokeSync(int type, int mode) {
        if (appContext == null) {
            return -1;
        }
        LocalBroadcastManager manager = LocalBroadcastManager.getInstance(appContext);
        manager.sendBroadcast(new Intent("EVENT_CONTACTSYNC_OK").putExtra("PARAM_CONTACTSYNC_SERVICE_TYPE", type));
        return 0;
    }

    /** Stops a run; runs finish at once here, so there is nothing left to stop. */
    public static void terminateSync(int type) {
    }
}
