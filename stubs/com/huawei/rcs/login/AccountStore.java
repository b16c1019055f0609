/*
 * Stand-in for the account database of the sign-in / OMP self-service server behind the vendor
 * RCS SDK (com.huawei.rcs.login, com.huawei.rcs.caasomp, com.huawei.rcs.provision). Accounts come
 * from accounts.properties beside this file (number=password); accounts registered, reset or
 * removed through the self-service stand-ins are kept in the stand-in's own SharedPreferences.
 */
package com.huawei.rcs.login;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;

import java.io.InputStream;
import java.util.Properties;

public final class AccountStore {

    private static final String PREFS = "com.huawei.rcs.login.AccountStore";

    private static final String REMOVED = "\u0000removed";

    private static Properties defaults;

    private AccountStore() {
    }

    /**
     * The application context, for stand-ins that the app never hands one.
     */
    public static Context appContext() {
        try {
            Object app = Class.forName("android.app.ActivityThread").getMethod("currentApplication")
                    .invoke(null);
            return (Application) app;
        } catch (Exception e) {
            return null;
        }
    }

    private static synchronized Properties defaults() {
        if (defaults == null) {
            defaults = new Properties();
            try {
                InputStream in = AccountStore.class.getResourceAsStream("accounts.properties");
                if (in != null) {
                    defaults.load(in);
                    in.close();
                }
            } catch (Exception e) {
                android.util.Log.e("AccountStore", "cannot read accounts.properties: " + e);
            }
        }
        return defaults;
    }

    private static SharedPreferences prefs() {
        Context context = appContext();
        return context == null ? null : context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    /**
     * One key per number: the home country prefix +86 is dropped, so "+8613800000001" and
     * "13800000001" are the same account.
     */
    static String key(String number) {
        if (number == null) {
            return null;
        }
        return number.startsWith("+86") ? number.substring(3) : number;
    }

    /**
     * The stored password, or null when the number has no account.
     */
    public static String getPassword(String number) {
        String key = key(number);
        if (key == null) {
            return null;
        }
        SharedPreferences prefs = prefs();
        String pwd = prefs == null ? null : prefs.getString(key, null);
        if (pwd == null) {
            pwd = defaults().getProperty(key);
            if (pwd == null) {
                pwd = defaults().getProperty("+86" + key);
            }
        }
        return REMOVED.equals(pwd) ? null : pwd;
    }

    public static boolean exists(String number) {
        return getPassword(number) != null;
    }

    public static boolean check(String number, String password) {
        String pwd = getPassword(number);
        return pwd != null && pwd.equals(password);
    }

    /**
     * Creates the account or changes its password.
     */
    public static void setPassword(String number, String password) {
        SharedPreferences prefs = prefs();
        if (prefs != null && key(number) != null) {
            prefs.edit().putString(key(number), password).commit();
        }
    }

    public static void remove(String number) {
        SharedPreferences prefs = prefs();
        if (prefs != null && key(number) != null) {
            prefs.edit().putString(key(number), REMOVED).commit();
        }
    }
}
