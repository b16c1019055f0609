package com.huawei.rcs.common;

import android.app.ActivityManager;
import android.content.Context;
import android.os.Build;

import java.util.List;

/**
 * Tells whether this app is in front of the user.
 */
public class GroundUtils {

    private GroundUtils() {
    }

    /**
     * True when an activity of this app is on top of the running task, or, where the tasks are
     * not visible, when this app's process is the foreground process.
     */
    public static boolean isRcsInForeground(Context context) {
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        if (am == null) {
            return false;
        }
        String packageName = context.getPackageName();
        List<ActivityManager.RunningTaskInfo> tasks = Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP
                ? am.getRunningTasks(1) : null;
        if (tasks != null && !tasks.isEmpty() && tasks.get(0).topActivity != null) {
            return packageName.equals(tasks.get(0).topActivity.getPackageName());
        }
        List<ActivityManager.RunningAppProcessInfo> processes = am.getRunningAppProcesses();
        if (processes != null) {
            for (ActivityManager.RunningAppProcessInfo process : processes) {
                if (packageName.equals(process.processName)) {
                    return process.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND;
                }
            }
        }
        return false;
    }
}
