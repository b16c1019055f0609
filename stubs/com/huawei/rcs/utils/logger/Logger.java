/*
 * Stand-in for the vendor RCS SDK's logger (com.huawei.rcs.utils.logger.Logger), over
 * android.util.Log.
 */
package com.huawei.rcs.utils.logger;

import android.util.Log;

public final class Logger {

    private final String tag;

    private Logger(String tag) {
        this.tag = tag;
    }

    public static Logger getLogger(String tag) {
        return new Logger(tag);
    }

    public void debug(String msg) {
        Log.d(tag, String.valueOf(msg));
    }

    public void error(String msg) {
        Log.e(tag, String.valueOf(msg));
    }
}
