/*
 * Stand-in for the vendor RCS SDK's upgrade API (com.huawei.rcs.upgrade.UpgradeApi). The upgrade
 * server is a local version store (a preferences file, filled through publishVersion, the
 * server's side); a check compares the newest stored version with the app's versionName and
 * answers with the local broadcasts com.huawei.rcs.upgrade.NEW_VERSION (Serializable extra
 * "upgrade_info") and com.huawei.rcs.upgrade.CHECK_RESULT (int extra "check_result": 0 no new
 * version, 1 new version, 255 failure).
 */
package com.huawei.rcs.upgrade;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.content.LocalBroadcastManager;
import android.text.TextUtils;

public final class UpgradeApi {

    /** Name of the preferences file that holds the published version. */
    public static final String STORE = "com.huawei.rcs.upgrade.store";

    private static Context context;

    private static boolean checking;

    private UpgradeApi() {
    }

    public static void init(Context ctx) {
        context = ctx.getApplicationContext();
    }

    /**
     * Starts a check. Returns 0 when the check has started, 3 when one is already running, 2
     * without a network, 255 before init. The answer arrives as broadcasts.
     */
    public static synchronized int checkNewVersion() {
        if (context == null) {
            return 255;
        }
        if (checking) {
            return 3;
        }
        ConnectivityManager cm = (ConnectivityManager) context
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
        if (info == null || !info.isConnected()) {
            return 2;
        }
        checking = true;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                answerCheck();
            }
        });
        return 0;
    }

    public static synchronized boolean getCheckingStatus() {
        return checking;
    }

    /** Keeps the result the client reports for the last offered version (e.g. 902, postponed). */
    public static void notifyUpgradeResult(int result) {
        if (context != null) {
            store(context).edit().putInt("last_result", result).commit();
        }
    }

    /** Server side: publishes a version that later checks offer. */
    public static void publishVersion(Context ctx, UpgradeInfo info) {
        store(ctx).edit().putString("version", info.getNewVersion())
                .putString("desc", info.getNewVersionDesc())
                .putString("url", info.getUrlStr())
                .putString("url2", info.getUrl2Str())
                .putInt("force", info.getForceUpgradeFlag()).commit();
    }

    private static SharedPreferences store(Context ctx) {
        return ctx.getSharedPreferences(STORE, Context.MODE_PRIVATE);
    }

    private static void answerCheck() {
        int result;
        UpgradeInfo info = null;
        try {
            SharedPreferences sp = store(context);
            String version = sp.getString("version", null);
            String current = context.getPackageManager()
                    .getPackageInfo(context.getPackageName(), 0).versionName;
            if (!TextUtils.isEmpty(version) && compare(version, current) > 0) {
                info = new UpgradeInfo(version, sp.getString("desc", ""), sp.getString("url", ""),
                        sp.getString("url2", ""), sp.getInt("force", 0));
                result = 1;
            } else {
                result = 0;
            }
        } catch (PackageManager.NameNotFoundException e) {
            result = 255;
        }
        synchronized (UpgradeApi.class) {
            checking = false;
        }
        LocalBroadcastManager lbm = LocalBroadcastManager.getInstance(context);
        if (info != null) {
            Intent intent = new Intent("com.huawei.rcs.upgrade.NEW_VERSION");
            intent.putExtra("upgrade_info", info);
            lbm.sendBroadcast(intent);
        }
        Intent intent = new Intent("com.huawei.rcs.upgrade.CHECK_RESULT");
        intent.putExtra("check_result", result);
        lbm.sendBroadcast(intent);
    }

    /** Compares dotted versions such as "V2.1.0-build" and "2.0.3", number by number. */
    static int compare(String a, String b) {
        String[] x = numbers(a);
        String[] y = numbers(b);
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            long p = i < x.length ? parse(x[i]) : 0;
            long q = i < y.length ? parse(y[i]) : 0;
            if (p != q) {
                return p > q ? 1 : -1;
            }
        }
        return 0;
    }

    private static String[] numbers(String v) {
        String s = v == null ? "" : v.split("-")[0].replaceAll("^[^0-9]+", "");
        return s.length() == 0 ? new String[0] : s.split("\\.");
    }

    private static long parse(String s) {
        String d = s.replaceAll("[^0-9].*$", "");
        return d.length() == 0 ? 0 : Long.parseLong(d);
    }
}
