/*
 * Wraps the push library for enabling and disabling push through static state. init must run
 * first, because it stores the context that enablePush and sendDisablePush read later. A
 * registration id and the app version it was saved under live in shared preferences, and the
 * stored id counts only while the current version matches. enablePush checks for a sender id from
 * device-management config and for push support, saving a tip flag of false when either is missing
 * and otherwise starting RegistrationCheckTask on a new thread; disablePushAsync runs
 * DisablePushTask the same way.
 */
package com.huawei.xs.widget.push.registration;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;

import com.huawei.rcs.log.LogApi;
import com.huawei.rcs.push.PushApi;
import com.huawei.rcs.system.SysApi;

public class PushManager {
    private static Context context;
    private static SharedPreferences prefs;
    /**
     * Both tasks are single shared instances; each enable or disable call wraps one in a fresh
     * thread.
     */
    private static Runnable registrationCheckTask = new RegistrationCheckTask();
    private static Runnable disablePushTask = new DisablePushTask();

    public static void disablePushAsync() {
        startDisableThread();
    }

    public static void init(Context context) {
        PushApi.init(context);
        PushManager.context = context;
    }

    private static void saveShowPushTipFlag(Context context, boolean isClientIsShowPush) {
        initPreferences(context);
        LogApi.i("XSPushService", "Saving ClientIsShowPush =" + isClientIsShowPush);
        SharedPreferences.Editor editor = prefs.edit();
        editor.putBoolean("client_is_show_push_tip", isClientIsShowPush);
        editor.commit();
    }

    private static int getAppVersionCode(Context context) {
        try {
            // This code is compared with the stored appVersion in getStoredRegistrationId to
            // decide whether a saved id still applies.
            int appVersion = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
            LogApi.i("XSPushService", "App version = " + appVersion);
            return appVersion;
        } catch (PackageManager.NameNotFoundException e) {
            throw new RuntimeException("Could not get package name: " + e);
        }
    }

    public static void enablePush() {
        Context context = PushManager.context;
        String senderId = SysApi.getDMConfig("./HuaweiExt/OpenApi/SenderID");
        LogApi.d("XSPushService", "enablePush senderId from DM is: " + senderId);
        // A null or empty sender id means push is not configured, so only the tip flag is saved as
        // false and no thread starts.
        if (senderId == null || senderId.length() < 1) {
            LogApi.d("XSPushService", "enablePush senderId from DM ,length < 1");
            saveShowPushTipFlag(context, false);
            return;
        }
        LogApi.d("XSPushService", "enablePush PushApi.isSupportPush() = " + PushApi.isSupportPush());
        if (PushApi.isSupportPush()) {
            new Thread(registrationCheckTask).start();
        } else {
            saveShowPushTipFlag(context, false);
        }
    }

    private static String getStoredRegistrationId(Context context) {
        initPreferences(context);
        String registrationId = prefs.getString("registration_id", "");
        if (registrationId.length() < 1) {
            LogApi.i("XSPushService", "Registration not found.");
            return "";
        }
        // A missing appVersion falls back to Integer.MIN_VALUE, so such an id is returned only if
        // the version code equals that value.
        int storedAppVersion = prefs.getInt("appVersion", Integer.MIN_VALUE);
        int appVersion = getAppVersionCode(context);
        if (storedAppVersion == appVersion) {
            return registrationId;
        }
        LogApi.i("XSPushService", "App version changed.");
        return "";
    }

    /**
     * Created once from the first context passed; later contexts are ignored.
     */
    private static void initPreferences(Context context) {
        if (prefs == null) {
            prefs = context.getSharedPreferences("gcm_setting_name", Context.MODE_PRIVATE);
        }
    }

    static boolean sendDisablePush() {
        LogApi.d("XSPushService", "sendDisablePush ");
        boolean result = false;
        String registrationId = getStoredRegistrationId(context);

        // An empty id covers both no stored id and a version change; the library is still asked to
        // disable, with a null id, and false is returned.
        if (registrationId.length() < 1) {
            LogApi.d("XSPushService", "sendDisablePush  length < 1 registrationId = " + registrationId);
            PushApi.disablePush(0, null);
        } else {
            result = true;
            PushApi.disablePush(0, registrationId);
        }
        return result;
    }

    private static void startDisableThread() {
        Thread cThread = new Thread(disablePushTask);
        cThread.start();
    }
}
