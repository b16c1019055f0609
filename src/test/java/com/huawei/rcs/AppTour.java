package com.huawei.rcs;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/**
 * Starts the app the way Android does (the Application from the manifest, then an activity from
 * an intent) and follows each screen it opens in turn, printing the screen and its visible texts.
 */
public final class AppTour {

    /** The screens seen, in order: the activity's class name. */
    public final List<String> screens = new ArrayList<>();

    /** The activity shown last. */
    public Activity current;

    /** Starts the launcher activity with its launcher intent. */
    public Activity launch(Class<? extends Activity> launcher) {
        Intent intent = new Intent(Intent.ACTION_MAIN);
        intent.addCategory(Intent.CATEGORY_LAUNCHER);
        intent.setClassName(RuntimeEnvironment.getApplication(), launcher.getName());
        return open(intent);
    }

    /** Starts the activity an intent names, as Android would, and prints it. */
    @SuppressWarnings("unchecked")
    public Activity open(Intent intent) {
        try {
            Class<? extends Activity> cls = (Class<? extends Activity>) Class.forName(
                    intent.getComponent().getClassName());
            ActivityController<? extends Activity> controller = Robolectric.buildActivity(cls, intent);
            current = controller.setup().get();
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
        TestSupport.idle();
        screens.add(current.getClass().getName());
        print(current);
        return current;
    }

    /**
     * Lets the app run for the given time, then opens the next activity it started, if any.
     *
     * @return the new activity, or null when none was started
     */
    public Activity next(Duration wait) {
        TestSupport.idleFor(wait.toMillis());
        Intent started = TestSupport.nextStarted(current);
        if (started == null) {
            return null;
        }
        if (started.getComponent() == null) {
            ResolveInfo info = RuntimeEnvironment.getApplication().getPackageManager()
                    .resolveActivity(started, 0);
            if (info == null) {
                return null;
            }
            started.setClassName(info.activityInfo.packageName, info.activityInfo.name);
        }
        return open(started);
    }

    /** Follows screens until none is opened, at most max of them. */
    public void follow(Duration wait, int max) {
        for (int i = 0; i < max && next(wait) != null; i++) {
            // keeps following
        }
    }

    static void print(Activity activity) {
        StringBuilder sb = new StringBuilder("SCREEN " + activity.getClass().getSimpleName());
        for (String t : TestSupport.texts(activity.getWindow().getDecorView()).split("\n")) {
            if (t.trim().length() > 0) {
                sb.append("\n    | ").append(t.trim());
            }
        }
        System.out.println(sb);
    }
}
