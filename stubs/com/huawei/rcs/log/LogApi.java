/*
 * Stand-in for the vendor RCS SDK's log API (com.huawei.rcs.log.LogApi): the members this app
 * calls. Each line goes to android.util.Log and is appended (time, level, tag, message) to rcs.log
 * in the SDK's log folder, UpLogApi.getCurrentLogPath(), which log upload and the debug mail pack.
 */
package com.huawei.rcs.log;

import android.util.Log;

import com.huawei.rcs.uplog.UpLogApi;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public final class LogApi {

    private LogApi() {
    }

    public static void d(String tag, String msg) {
        Log.d(tag, String.valueOf(msg));
        write("D", tag, msg);
    }

    public static void i(String tag, String msg) {
        Log.i(tag, String.valueOf(msg));
        write("I", tag, msg);
    }

    public static void e(String tag, String msg) {
        Log.e(tag, String.valueOf(msg));
        write("E", tag, msg);
    }

    /** Copies the current log (rcs.log) to last.log beside it. */
    public static void copyLastLog() {
        UpLogApi.copyLastLog();
    }

    private static synchronized void write(String level, String tag, String msg) {
        String line = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS", Locale.US).format(new Date())
                + " " + level + "/" + tag + ": " + msg + "\n";
        OutputStream out = null;
        try {
            out = new FileOutputStream(new File(UpLogApi.getCurrentLogPath(), "rcs.log"), true);
            out.write(line.getBytes("UTF-8"));
        } catch (IOException e) {
            Log.e("LogApi", "rcs.log: " + e.getMessage());
        } finally {
            if (out != null) {
                try {
                    out.close();
                } catch (IOException e) {
                    Log.e("LogApi", "rcs.log: " + e.getMessage());
                }
            }
        }
    }
}
