/*
 * Stand-in for the vendor SDK's JNI log bridge (com.huawei.sci.SciLog): the members the app's
 * files call, written over android.util.Log.
 */
package com.huawei.sci;

import android.util.Log;

public final class SciLog {

    private SciLog() {
    }

    public static void d(String tag, String msg) {
        Log.d(tag, String.valueOf(msg));
    }

    public static void e(String tag, String msg) {
        Log.e(tag, String.valueOf(msg));
    }

    /**
     * Logs a call of an API entry.
     */
    public static void logApi(String tag, String msg) {
        Log.i(tag, String.valueOf(msg));
    }

    /**
     * Logs a quality-of-experience mark, such as the start of a file transfer.
     */
    public static void logQoePrint(String event) {
        Log.i("QoE", String.valueOf(event));
    }
}
