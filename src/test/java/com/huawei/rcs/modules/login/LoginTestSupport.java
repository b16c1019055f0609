package com.huawei.rcs.modules.login;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.huawei.rcs.login.LoginApi;
import com.huawei.rcs.login.LoginCfg;
import com.huawei.rcs.login.UserInfo;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/** Shared steps of the login and main screen tests. */
public final class LoginTestSupport {

    /** The account listed in the sign-in stand-in's accounts.properties. */
    public static final String NUMBER = "13800000001";

    public static final String PASSWORD = "Test1234";

    /** Activities opened by open(), closed again by closeAll(). */
    private static final List<ActivityController<?>> opened = new ArrayList<ActivityController<?>>();

    private LoginTestSupport() {
    }

    /**
     * Makes the test start like a new process. The local broadcast manager is a process-wide
     * singleton: when an earlier test left one bound to its own application, the application's
     * modules registered their receivers there; it is dropped and the application started again,
     * so they register with this test's application.
     */
    public static void freshProcess() throws ReflectiveOperationException {
        java.lang.reflect.Field instance = android.support.v4.content.LocalBroadcastManager.class
                .getDeclaredField("mInstance");
        instance.setAccessible(true);
        Object manager = instance.get(null);
        if (manager != null) {
            java.lang.reflect.Field context = manager.getClass().getDeclaredField("mAppContext");
            context.setAccessible(true);
            if (context.get(manager) != RuntimeEnvironment.getApplication()) {
                instance.set(null, null);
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
        idle();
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
        try {
            java.lang.reflect.Field instance = android.support.v4.content.LocalBroadcastManager.class
                    .getDeclaredField("mInstance");
            instance.setAccessible(true);
            instance.set(null, null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    public static void idleFor(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /** Signs in the way the login form does (+86 prefix, remembered password). */
    public static void signIn() {
        UserInfo user = new UserInfo();
        user.username = "+86" + NUMBER;
        user.password = PASSWORD;
        user.countryCode = "+86";
        LoginCfg cfg = new LoginCfg();
        cfg.isAutoLogin = true;
        cfg.isRememberPassword = true;
        LoginApi.login(user, cfg);
        idle();
    }

    /** The next activity the app or the given activity started, or null. */
    public static Intent nextStarted(Activity from) {
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        if (intent == null && from != null) {
            intent = shadowOf(from).getNextStartedActivity();
        }
        return intent;
    }

    /** Every text shown in a view tree, joined by newlines. */
    public static String texts(View view) {
        StringBuilder out = new StringBuilder();
        collect(view, out);
        return out.toString();
    }

    private static void collect(View view, StringBuilder out) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView) {
            out.append(((TextView) view).getText()).append('\n');
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), out);
            }
        }
    }

    /** The first view of a type in a view tree, or null. */
    public static <T extends View> T find(View view, Class<T> type) {
        if (type.isInstance(view)) {
            return type.cast(view);
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                T found = find(group.getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
