package com.huawei.rcs;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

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
        shadowOf(Looper.getMainLooper()).idle();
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
        shadowOf(Looper.getMainLooper()).idleFor(wait);
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        if (started == null && current != null) {
            started = shadowOf(current).getNextStartedActivity();
        }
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
        List<String> texts = new ArrayList<>();
        collect(activity.getWindow().getDecorView(), texts);
        for (String t : texts) {
            sb.append("\n    | ").append(t);
        }
        System.out.println(sb);
    }

    static void collect(View view, List<String> out) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView) {
            CharSequence text = ((TextView) view).getText();
            if (text != null && text.toString().trim().length() > 0) {
                out.add(text.toString().trim());
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), out);
            }
        }
    }
}
