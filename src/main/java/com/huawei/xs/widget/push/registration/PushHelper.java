/*
 * Static helper for push notification setup, and init must run first because it initialises
 * PushApi and keeps the context that the other methods use. enablePush reads a sender id from the
 * DM configuration. When the id is present and push is supported, it hands RegisterPushTask to
 * TaskDispatcher; otherwise it saves a preference saying the push tip should not be shown.
 * sendDisablePush asks PushApi to disable push, passing the stored registration id only while it
 * matches the current app version.
 */
package com.huawei.xs.widget.push.registration;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import com.huawei.rcs.log.LogApi;
import com.huawei.rcs.push.PushApi;
import com.huawei.rcs.system.SysApi;
import com.huawei.xs.widget.base.util.TaskDispatcher;

public class PushHelper {

    /**
     * Opened once from the first context given to ensurePreferences, then reused.
     */
    private static SharedPreferences preferences = null;

    private static Context appContext = null;

    /**
     * A single shared task instance is reused by every register call.
     */
    private static Runnable pushTask = new RegisterPushTask();
    
    public static void register() {
        scheduleRegistration() ;
    }

    public static void init(Context context) {
        PushApi.init(context) ;
        appContext = context ;
    }

    private static void saveClientIsShowPush(Context context, boolean clientIsShowPush) {
        ensurePreferences(context);
        LogApi.i("XSPushService", "Saving ClientIsShowPush =" + clientIsShowPush);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putBoolean("client_is_show_push_tip", clientIsShowPush);
        editor.commit();
    }

    /**
     * A missing own package becomes an unchecked exception rather than a default version.
     */
    private static int getAppVersion(Context context) {
        try {
            PackageInfo packageInfo = context.getPackageManager().getPackageInfo(
                    context.getPackageName(), 0);
            int version = packageInfo.versionCode;
            LogApi.i("XSPushService", "App version = " + version);
            return version;
        } catch (PackageManager.NameNotFoundException e) {
            throw new RuntimeException("Could not get package name: " + e);
        }
    }

    /**
     * enable push notification
     */
    public static void enablePush() {

        // The context is null until init has run, and the preference code below depends on it.
        Context context = appContext ;

        String senderId = SysApi.getDMConfig("./HuaweiExt/OpenApi/SenderID");

        LogApi.d("XSPushService", "enablePush senderId from DM is: " + senderId);
        // An absent or empty sender id turns the push tip off without trying to register.
        if (null == senderId || senderId.length() < 1) {
            LogApi.d("XSPushService", "enablePush senderId from DM ,length < 1");
            saveClientIsShowPush(context, false);
        } else {
            LogApi.d("XSPushService",
                    "enablePush PushApi.isSupportPush() = " + PushApi.isSupportPush());
            if (PushApi.isSupportPush()) {
                register();
            } else {
                saveClientIsShowPush(context, false);
            }
        }
    }

    private static String getRegistrationId(Context context) {
        ensurePreferences(context);
        String registrationId = preferences.getString("registration_id", "");
        if (registrationId.length() < 1) {
            LogApi.i("XSPushService", "Registration not found.");
            return "";
        }
        // A stored id counts only if its saved version equals the current versionCode. For
        // example, an id saved at version 5 is treated as missing after an upgrade to 6.
        int registeredVersion = preferences.getInt("appVersion", Integer.MIN_VALUE);
        int currentVersion = getAppVersion(context);
        if (registeredVersion != currentVersion) {
            LogApi.i("XSPushService", "App version changed.");
            return "";
        }
        return registrationId;
    }

    private static void ensurePreferences(Context context) {
        if (null == preferences) {
            preferences = context.getSharedPreferences("gcm_setting_name", Context.MODE_PRIVATE);
        }
    }

    /**
     * Returns true only when a valid registration id was sent. Without one, disablePush still runs
     * with a null id and the result is false.
     */
    static boolean sendDisablePush() {
        
        boolean result = false;
        LogApi.d("XSPushService", "sendDisablePush ");
        String registrationId = getRegistrationId(appContext);

        if (registrationId.length() < 1 ) {
            LogApi.d("XSPushService", "sendDisablePush  length < 1 registrationId = "
                    + registrationId);
            PushApi.disablePush(0,null);
        }
        else {
            PushApi.disablePush(0,registrationId);
            result = true ;
        }
        return result ;
    }

    
    private static void scheduleRegistration() {
        TaskDispatcher.getInstance().execute(pushTask);
    }

}
