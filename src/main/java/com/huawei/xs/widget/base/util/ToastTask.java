/*
 * Shows text as a short toast when run, building the shared ToastHolder toast from the application
 * on first use and afterwards only replacing its text and showing it again.
 */
package com.huawei.xs.widget.base.util;

import android.app.Application;
import android.widget.Toast;

class ToastTask implements Runnable {
    private final Application application;
    private final String text;

    ToastTask(Application app, String text) {
        this.application = app;
        this.text = text;
    }

    @Override
    public void run() {
        if (ToastHolder.toast == null) {
            ToastHolder.toast = Toast.makeText(this.application, this.text, 0);
        }
        ToastHolder.toast.setText(this.text);
        ToastHolder.toast.show();
    }
}
