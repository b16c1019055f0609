/*
 * Shows a toast text from any thread. show turns the text into a String and wraps it with the
 * application context in a ToastTask, then runs the task at once on the main thread or posts it to
 * a main-looper handler from any other thread.
 */
package com.huawei.xs.widget.base.util;

import android.app.Application;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

/**
 * Shows short toasts through one shared Toast, from any thread.
 */
public class ToastHolder {

    static Toast toast;

    private static final Handler handler = new Handler(Looper.getMainLooper());

    private ToastHolder() {
    }

    public static void show(Context context, CharSequence text) {
        Application app = (Application) context.getApplicationContext();
        ToastTask task = new ToastTask(app, String.valueOf(text));
        if (Looper.myLooper() == Looper.getMainLooper()) {
            task.run();
        } else {
            handler.post(task);
        }
    }

    /**
     * The string resource is resolved on the calling thread before the text is handed on.
     */
    public static void show(Context context, int resId) {
        show(context, context.getString(resId));
    }
}
