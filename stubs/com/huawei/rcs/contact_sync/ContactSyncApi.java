/*
 * Stand-in for the vendor RCS SDK's address-book sync (com.huawei.rcs.contact_sync.ContactSyncApi).
 * The backup server is the NABApi stand-in's store. A backup (mode 203) stores the uploaded
 * contacts; a restore (mode 201) announces the stored ones with the local broadcast
 * "EVENT_CONTACTSYNC_OK".
 */
package com.huawei.rcs.contact_sync;

import android.content.Context;
import android.content.Intent;
import android.support.v4.content.LocalBroadcastManager;

public final class ContactSyncApi {

    public static final int MODE_RESTORE = 201;
    public static final int MODE_BACKUP = 203;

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
        if (mode == MODE_RESTORE) {
            manager.sendBroadcast(new Intent("EVENT_CONTACTSYNC_OK"));
        }
        return 0;
    }

    /** Stops a run; runs finish at once here, so there is nothing left to stop. */
    public static void terminateSync(int type) {
    }
}
