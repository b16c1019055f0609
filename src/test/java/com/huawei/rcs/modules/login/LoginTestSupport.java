package com.huawei.rcs.modules.login;

import android.app.Activity;
import android.content.Intent;

import com.huawei.rcs.TestSupport;
import com.huawei.rcs.login.LoginApi;
import com.huawei.rcs.login.LoginCfg;
import com.huawei.rcs.login.UserInfo;
import com.huawei.rcs.modules.contacts.biz.ContactSelectionNotifier;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.List;

/** Shared steps of the login and main screen tests. */
public final class LoginTestSupport {

    /** Activities opened by open(), closed again by closeAll(). */
    private static final List<ActivityController<?>> opened = new ArrayList<ActivityController<?>>();

    private LoginTestSupport() {
    }

    /**
     * Makes the test start like a new process. The local broadcast manager is a process-wide
     * singleton: when an earlier test left one bound to its own application, the application's
     * modules registered their receivers there; it is dropped and the application started again,
     * so they register with this test's application. Pickers an earlier test left open stop
     * hearing the process-wide selection bus.
     */
    public static void freshProcess() throws ReflectiveOperationException {
        ContactSelectionNotifier.getInstance().deleteObservers();
        java.lang.reflect.Field instance = android.support.v4.content.LocalBroadcastManager.class
                .getDeclaredField("mInstance");
        instance.setAccessible(true);
        Object manager = instance.get(null);
        if (manager != null) {
            java.lang.reflect.Field context = manager.getClass().getDeclaredField("mAppContext");
            context.setAccessible(true);
            if (context.get(manager) != RuntimeEnvironment.getApplication()) {
                TestSupport.dropBroadcastManager();
                RuntimeEnvironment.getApplication().onCreate();
            }
        }
    }

    /** Starts the activity for the intent (null: a plain intent) as Android would. */
    public static <T extends Activity> ActivityController<T> open(Class<T> type, Intent intent) {
        ActivityController<T> controller = intent == null ? Robolectric.buildActivity(type)
                : Robolectric.buildActivity(type, intent);
        opened.add(controller);
        controller.setup();
        TestSupport.idle();
        return controller;
    }

    /**
     * Destroys what open() started, so no screen of one test keeps listening in the next, and
     * drops the local broadcast manager, which would outlive the test.
     */
    public static void closeAll() {
        for (ActivityController<?> controller : opened) {
            try {
                controller.pause();
            } catch (RuntimeException e) {
                // not resumed
            }
            try {
                controller.stop();
            } catch (RuntimeException e) {
                // not started
            }
            try {
                controller.destroy();
            } catch (RuntimeException e) {
                // already destroyed
            }
        }
        opened.clear();
        // The local broadcast manager is a process-wide singleton bound to the first application;
        // the next test's application must get its own, as a new process would.
        TestSupport.dropBroadcastManager();
    }

    /** Signs in the way the login form does (+86 prefix, remembered password). */
    public static void signIn() {
        UserInfo user = new UserInfo();
        user.username = "+86" + TestSupport.NUMBER;
        user.password = TestSupport.PASSWORD;
        user.countryCode = "+86";
        LoginCfg cfg = new LoginCfg();
        cfg.isAutoLogin = true;
        cfg.isRememberPassword = true;
        LoginApi.login(user, cfg);
        TestSupport.idle();
    }
}
