/*
 * Stand-in for the vendor SDK's push API (com.huawei.rcs.push.PushApi). There is no push server:
 * support means the app declares a receiver for the GCM RECEIVE action, and disablePush records
 * the request (type and registration id) in the preferences file "com.huawei.rcs.push.PushApi".
 */
package com.huawei.rcs.push;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

public final class PushApi {

    private static final String GCM_RECEIVE = "com.google.android.c2dm.intent.RECEIVE";

    private static Context appContext;

    private PushApi() {
    }

    public static void init(Context context) {
        appContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    /**
     * True when init has run and a receiver of this package takes the GCM RECEIVE action.
     */
    public static boolean isSupportPush() {
        if (appContext == null) {
            return false;
        }
        Intent intent = new Intent(GCM_RECEIVE).setPackage(appContext.getPackageName());
        return !appContext.getPackageManager().queryBroadcastReceivers(intent, 0).isEmpty();
    }

    /**
     * Records the request; does nothing before init.
     */
    public static void disablePush(int type, String registrationId) {
        if (appContext == null) {
            return;
        }
        SharedPreferences prefs = appContext.getSharedPreferences("com.huawei.rcs.push.PushApi", Context.MODE_PRIVATE);
        prefs.edit().putInt("type", type).putString("registration_id", registrationId)
                .putLong("time", System.currentTimeMillis()).commit();
    }
}
