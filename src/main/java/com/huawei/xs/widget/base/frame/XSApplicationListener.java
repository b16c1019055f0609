package com.huawei.xs.widget.base.frame;

import android.app.Application;

/**
 * An application module: told when the process's Application is created and terminated.
 */
public interface XSApplicationListener {
    void onCreate(Application application);

    void onTerminate(Application application);
}
