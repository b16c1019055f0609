package com.huawei.rcs.common;

import android.app.Application;

import com.huawei.rcs.modules.assist.AssistModule;
import com.huawei.rcs.modules.call.CallAppModule;
import com.huawei.rcs.modules.contacts.ContactsAppLifecycle;
import com.huawei.rcs.modules.login.LoginManager;
import com.huawei.rcs.modules.messaging.MessagingModule;
import com.huawei.rcs.modules.more.MoreModule;
import com.huawei.rcs.modules.more.UpgradeModule;
import com.huawei.rcs.modules.more.UploadLogModule;
import com.huawei.xs.widget.base.frame.XSApplicationListener;

import java.util.ArrayList;
import java.util.List;

/**
 * The application. It creates APP_Base first, then every module, and hands each the
 * application's lifecycle in that order; the modules add their main tabs in it (chat, contacts,
 * keypad, assist, more). Its full class name also names the preferences file the
 * modules share.
 */
public class APP_RCS extends Application {

    /** Whether one of the app's screens is in the foreground; ACT_Base keeps it. */
    private static boolean appActive;

    private final List<XSApplicationListener> modules = new ArrayList<XSApplicationListener>();

    public static boolean isAppActive() {
        return appActive;
    }

    public static void setAppActive(boolean active) {
        appActive = active;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        modules.add(APP_Base.getInstance());
        modules.add(LoginManager.getInstance());
        modules.add(MessagingModule.getInstance());
        modules.add(ContactsAppLifecycle.getInstance());
        modules.add(CallAppModule.getInstance());
        modules.add(AssistModule.getInstance());
        modules.add(MoreModule.getInstance());
        modules.add(UpgradeModule.getInstance());
        modules.add(UploadLogModule.getInstance());
        for (XSApplicationListener module : modules) {
            module.onCreate(this);
        }
    }

    @Override
    public void onTerminate() {
        for (XSApplicationListener module : modules) {
            module.onTerminate(this);
        }
        super.onTerminate();
    }
}
