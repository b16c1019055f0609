package com.huawei.xs.widget.base.util;

import android.app.Application;
import android.content.Context;

import com.huawei.rcs.common.APP_Base;

/**
 * Once-only guard of the application start: screens and adapters check it, and run APP_Base's
 * start when the process has not run it yet.
 */
public class AppInitUtil {

    private AppInitUtil() {
    }

    public static boolean isInitialized(Context context) {
        return APP_Base.getInstance().getContext() != null;
    }

    public static synchronized void initialize(Context context) {
        if (!isInitialized(context)) {
            APP_Base.getInstance().onCreate((Application) context.getApplicationContext());
        }
    }
}
