package com.huawei.xs.widget.base.util;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

/**
 * Base utility, which provides the interface to operate notification.
 */
public class NotificationUtil {
	private static NotificationManager notificationManager;
	
	/**
     * Cancel the notification
     */
    public static void cancel() {
    	if (null != notificationManager) {
    		// Uses the same fixed id as show, so only that notification is removed. Nothing
    		// happens before show has run once.
    		notificationManager.cancel(123456789);
    	}
    }
	
	/**
	 * Show the notification
	 * @param context The context.
	 * @param intent The intent to be performed when notification is clicked.
	 * @param iconID The notification icon resource id.
	 * @param tickerText The notification header text.
	 * @param contentText The notification content text.
	 */
    public static void show(Context context, Intent intent, int iconID, String tickerText, String contentText) {
		notificationManager = 
		        (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
		Notification notification = new Notification(iconID, tickerText, System.currentTimeMillis());  
		// An ongoing notification cannot be cleared by the user; only cancel removes it.
		notification.flags |= Notification.FLAG_ONGOING_EVENT;
		
		// Request code 0 with no flags returns any existing matching PendingIntent, keeping that
		// intent's old extras.
		PendingIntent pendingIntent = PendingIntent.getActivity(context, 0, intent, 0);
		notification.setLatestEventInfo(context, tickerText, contentText, pendingIntent);
		
		// Notifying again with the same id replaces the earlier notification instead of adding
		// one.
		notificationManager.notify(123456789, notification);
	}
}
