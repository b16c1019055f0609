/*
 * Stand-in for the vendor RCS SDK's IMS sign-in API (com.huawei.rcs.login.LoginApi): a plain
 * sign-in server. login() checks the number and password against AccountStore and reports on
 * LocalBroadcastManager with "com.huawei.rcs.login.STATUS_CHANGED" (int extras new_status,
 * old_status, reason and status_code): 3 connecting, then 1 connected, or 2 with reason 0 for a
 * wrong account; changePassword answers with "com.huawei.rcs.login.CHANGE_PASSWORD_RESULT". The
 * last user, its UserInfo and LoginCfg (verified after a successful login) and the network
 * settings are kept in the stand-in's own SharedPreferences. kick() is the peer side: the server
 * forcing the user offline (status 2, reason 5).
 */
package com.huawei.rcs.login;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.content.LocalBroadcastManager;

import java.util.ArrayList;
import java.util.List;

public final class LoginApi {

    public static final String EVENT_STATUS_CHANGED = "com.huawei.rcs.login.STATUS_CHANGED";

    public static final int STATUS_CONNECTED = 1;

    public static final int STATUS_DISCONNECTED = 2;

    public static final int STATUS_CONNECTING = 3;

    /** Reason of a disconnect: the number or password is wrong. */
    public static final int REASON_WRONG_ACCOUNT = 0;

    /** Reason of a disconnect: the user logged out. */
    public static final int REASON_LOGOUT = 1;

    /** Reason of a disconnect: the account signed in elsewhere and this client was kicked. */
    public static final int REASON_KICKED = 5;

    private static final String PREFS = "com.huawei.rcs.login.LoginApi";

    private static int status = STATUS_DISCONNECTED;

    private static String curUserName;

    /** Counts login attempts, so a logout drops the answer of the attempt it cancels. */
    private static int attempt;

    /** The application the session state belongs to; a new one (a new process) starts signed out. */
    private static Context owner;

    private LoginApi() {
    }

    private static SharedPreferences prefs() {
        Context context = session();
        return context == null ? null : context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    /**
     * The application context; the session state is dropped when the application changed.
     */
    private static synchronized Context session() {
        Context context = AccountStore.appContext();
        if (context != owner) {
            owner = context;
            status = STATUS_DISCONNECTED;
            curUserName = null;
            attempt++;
        }
        return context;
    }

    private static void setStatus(int newStatus, int reason) {
        Context context = session();
        int oldStatus = status;
        status = newStatus;
        if (context == null) {
            return;
        }
        Intent intent = new Intent(EVENT_STATUS_CHANGED);
        intent.putExtra("new_status", newStatus);
        intent.putExtra("old_status", oldStatus);
        intent.putExtra("reason", reason);
        intent.putExtra("status_code", reason);
        LocalBroadcastManager.getInstance(context).sendBroadcast(intent);
    }

    public static boolean isInit() {
        return AccountStore.appContext() != null;
    }

    /**
     * Starts a sign-in: status 3 at once, then 1 (account and password known) or 2 with reason 0.
     * On success the user becomes the last user and its settings are stored, verified.
     */
    public static void login(final UserInfo info, final LoginCfg cfg) {
        session();
        final int thisAttempt = ++attempt;
        curUserName = info.username;
        setStatus(STATUS_CONNECTING, 0);
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (thisAttempt != attempt || status != STATUS_CONNECTING) {
                    return;
                }
                if (AccountStore.check(info.username, info.password)) {
                    SharedPreferences prefs = prefs();
                    if (prefs != null) {
                        String u = "user." + info.username + ".";
                        prefs.edit().putString("last_user", info.username)
                                .putString(u + "password", info.password)
                                .putString(u + "country_code", info.countryCode)
                                .putBoolean(u + "auto", cfg.isAutoLogin)
                                .putBoolean(u + "remember", cfg.isRememberPassword)
                                .putBoolean(u + "verified", true).commit();
                    }
                    setStatus(STATUS_CONNECTED, 0);
                } else {
                    setStatus(STATUS_DISCONNECTED, REASON_WRONG_ACCOUNT);
                }
            }
        });
    }

    /**
     * Ends the session, or cancels a sign-in under way: status 2.
     */
    public static void logout() {
        attempt++;
        setStatus(STATUS_DISCONNECTED, REASON_LOGOUT);
    }

    /**
     * Peer side (the server): forces the signed-in user offline, status 2 with reason 5.
     */
    public static void kick() {
        attempt++;
        setStatus(STATUS_DISCONNECTED, REASON_KICKED);
    }

    /**
     * Changes the signed-in user's password on the server. The answer is the local broadcast
     * "com.huawei.rcs.login.CHANGE_PASSWORD_RESULT" with int extras type 102 (change password)
     * and status 200 (changed), 315 (old password wrong) or 204 (not signed in).
     */
    public static void changePassword(String oldPassword, String newPassword) {
        Context context = session();
        int result;
        if (!isImsConnected() || curUserName == null) {
            result = 204;
        } else if (!AccountStore.check(curUserName, oldPassword)) {
            result = 315;
        } else {
            AccountStore.setPassword(curUserName, newPassword);
            result = 200;
        }
        if (context != null) {
            Intent intent = new Intent("com.huawei.rcs.login.CHANGE_PASSWORD_RESULT");
            intent.putExtra("type", 102);
            intent.putExtra("status", result);
            LocalBroadcastManager.getInstance(context).sendBroadcast(intent);
        }
    }

    public static int getStatus() {
        session();
        return status;
    }

    public static boolean isImsConnected() {
        session();
        return status == STATUS_CONNECTED;
    }

    public static String getLastUserName() {
        SharedPreferences prefs = prefs();
        return prefs == null ? null : prefs.getString("last_user", null);
    }

    /**
     * The user of the current or last session.
     */
    public static String getCurUserName() {
        session();
        return curUserName != null ? curUserName : getLastUserName();
    }

    /**
     * The stored account of a user that has signed in here, or null.
     */
    public static UserInfo getUserInfo(String userName) {
        SharedPreferences prefs = prefs();
        if (prefs == null || userName == null || !prefs.contains("user." + userName + ".password")) {
            return null;
        }
        UserInfo info = new UserInfo();
        info.username = userName;
        info.password = prefs.getString("user." + userName + ".password", null);
        info.countryCode = prefs.getString("user." + userName + ".country_code", null);
        return info;
    }

    public static LoginCfg getLoginCfg(String userName) {
        SharedPreferences prefs = prefs();
        if (prefs == null || userName == null || !prefs.contains("user." + userName + ".verified")) {
            return null;
        }
        LoginCfg cfg = new LoginCfg();
        cfg.isAutoLogin = prefs.getBoolean("user." + userName + ".auto", false);
        cfg.isRememberPassword = prefs.getBoolean("user." + userName + ".remember", false);
        cfg.isVerified = prefs.getBoolean("user." + userName + ".verified", false);
        return cfg;
    }

    /**
     * Overwrites the settings of the last user.
     */
    public static void setCurrentUserLoginCfg(LoginCfg cfg) {
        SharedPreferences prefs = prefs();
        String userName = getLastUserName();
        if (prefs == null || userName == null || cfg == null) {
            return;
        }
        String u = "user." + userName + ".";
        prefs.edit().putBoolean(u + "auto", cfg.isAutoLogin)
                .putBoolean(u + "remember", cfg.isRememberPassword)
                .putBoolean(u + "verified", cfg.isVerified).commit();
    }

    /**
     * The associated URIs of the signed-in user (its own number), empty when not signed in.
     */
    public static List<String> getAssoUri() {
        List<String> uris = new ArrayList<String>();
        if (isImsConnected() && curUserName != null) {
            uris.add(curUserName);
        }
        return uris;
    }

    public static void pushRefreshRegister() {
        android.util.Log.i("LoginApi", "pushRefreshRegister");
    }

    /**
     * A network setting by id (0 dm mode, 1 dm ip, 2 dm port, 3 ims ip, ...); the second
     * argument is the slot, Integer.MAX_VALUE for the current one.
     */
    public static String getConfig(int id, int slot) {
        SharedPreferences prefs = prefs();
        String value = prefs == null ? null : prefs.getString("config." + id + "." + slot, null);
        return value != null ? value : defaultConfig(id);
    }

    /**
     * The built-in value of a setting never set: dm mode 1, the standard ports, empty text.
     */
    private static String defaultConfig(int id) {
        switch (id) {
            case 0:
                return "1";
            case 2:
            case 19:
                return "443";
            case 4:
                return "5060";
            case 8:
                return "0";
            case 18:
                return "80";
            default:
                return "";
        }
    }

    public static void setConfig(int id, int slot, String value) {
        SharedPreferences prefs = prefs();
        if (prefs != null) {
            prefs.edit().putString("config." + id + "." + slot, value).commit();
        }
    }
}
