/*
 * Stand-in for the vendor RCS SDK's log API (com.huawei.rcs.log.LogApi): the members this app
 * calls, written over android.util.Log.
 */
package com.huawei.rcs.log;

import android.util.Log;

public final class LogApi {

    private LogApi() {
    }

    public static void d(String tag, String msg) {
        Log.d(tag, String.valueOf(msg));
    }

    public static void i(String tag, String msg) {
        Log.i(tag, String.valueOf(msg));
    }

    public static void e(String tag, String msg) {
        Log.e(tag, String.valueOf(msg));
    }

    /**
     * Copies the last log aside. This stand-in keeps its log in logcat only, so there is no file
     * to copy.
     */
    public static void copyLastLog() {
        Log.i("LogApi", "copyLastLog: logs are in logcat");
    }
}
