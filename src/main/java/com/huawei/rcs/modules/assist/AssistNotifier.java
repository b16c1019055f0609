/*
 * Holds process-wide static state for the call reminder and shows it either as a status-bar
 * notification or as the ACT_AssistCallReminder activity. showCallRemindNotification posts under
 * id 2048 and marks the notification as shown, and cancelNotification removes that same id and
 * clears the mark. launchCallRemind first asks any open reminder activity to finish through a
 * local broadcast, then starts a new one. The setters are synchronized on the class, while the
 * getters read the fields directly.
 */
package com.huawei.rcs.modules.assist;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.support.v4.app.NotificationCompat;
import android.support.v4.content.LocalBroadcastManager;

import com.huawei.jialeshi.R;
import com.huawei.rcs.log.LogApi;

public class AssistNotifier {
    private static boolean notificationShown = false;
    private static boolean callRemindShowing = false;
    /**
     * Starts empty. AssistCallRemindObserver stores the reminder text here when the app is in the
     * background and sets it to null when the call ends, so readers may get null.
     */
    private static String lastMessage = "";

    public static String getLastMessage() {
        return lastMessage;
    }

    /**
     * Uses the same id 2048 that showCallRemindNotification posts under, so it removes exactly
     * that notification.
     */
    public static void cancelNotification(Context context) {
        ((NotificationManager) context.getSystemService("notification")).cancel(2048);
        setNotificationShown(false);
    }

    public static void showCallRemindNotification(Context context, String message) {
        LogApi.i("com.huawei.rcs.modules.assist.ITF_Assist", "rcs is in background, send call reminder notification.");
        String title = context.getString(R.string.str_tv_assist_call_reminder);
        Intent intent = new Intent();
        // The activity receives the message text and a CLOSE_TIPS_ACTIVITY flag in its extras.
        // FLAG_ACTIVITY_NEW_TASK is required because the caller may pass an application context
        // rather than an activity.
        intent.putExtra("CLOSE_TIPS_ACTIVITY", true);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.setClass(context, ACT_AssistCallReminder.class);
        intent.putExtra("key_call_remind_message", message);
        // The request code is the same every time, so successive reminders share one PendingIntent
        // slot. It is immutable, as Android 12 and later require one of mutable or immutable.
        PendingIntent contentIntent = PendingIntent.getActivity(context, 2049, intent, PendingIntent.FLAG_CANCEL_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context);
        builder.setSmallIcon(R.drawable.common_logo_notify);
        builder.setTicker(title);
        builder.setContentTitle(title);
        builder.setContentText(message);
        // Auto-cancel removes the notification when it is tapped, but notificationShown stays true
        // until cancelNotification runs.
        builder.setAutoCancel(true);
        builder.setContentIntent(contentIntent);
        Notification notification = builder.build();
        ((NotificationManager) context.getSystemService("notification")).notify(2048, notification);
        setNotificationShown(true);
    }

    public synchronized static void setLastMessage(String message) {
        lastMessage = message;
    }

    public synchronized static void setNotificationShown(boolean shown) {
        notificationShown = shown;
    }

    public static void dismissCallRemind(Context context) {
        // The finish broadcast goes out only while the flag set through setCallRemindShowing is
        // true.
        if (isCallRemindShowing()) {
            Intent intent = new Intent("action_finish_call_reminder_activity");
            LocalBroadcastManager.getInstance(context).sendBroadcast(intent);
        }
    }

    public static void launchCallRemind(Context context, String message) {
        dismissCallRemind(context);
        Intent intent = new Intent(context, ACT_AssistCallReminder.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("key_call_remind_message", message);
        context.startActivity(intent);
    }

    public synchronized static void setCallRemindShowing(boolean showing) {
        callRemindShowing = showing;
    }

    public static boolean isNotificationShown() {
        return notificationShown;
    }

    public static boolean isCallRemindShowing() {
        return callRemindShowing;
    }
}
