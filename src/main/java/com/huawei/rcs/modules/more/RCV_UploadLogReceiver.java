/*
 * Handles log-upload broadcasts. A result broadcast always clears the is_uploading_logs flag. On
 * code 900 it also clears dm_requst_tag and sends upload_result 0 to the about screen or the
 * feedback screen, whichever is found on top; on any other code it sends -1 to the feedback screen
 * if that screen is on top. Screens are found through ActivityManager.getRunningTasks, and
 * upload-request broadcasts are matched but do nothing.
 */
package com.huawei.rcs.modules.more;

import android.app.ActivityManager;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.support.v4.content.LocalBroadcastManager;

import com.huawei.rcs.log.LogApi;

import java.util.List;

public class RCV_UploadLogReceiver extends BroadcastReceiver {

	/**
	 * True when the front task's top activity is outside the more package; with no tasks the name
	 * stays empty and the result is true.
	 */
	private boolean isNotInMoreModule(Context context) {
		ActivityManager am = (ActivityManager) context
				.getSystemService(Context.ACTIVITY_SERVICE);
		List<ActivityManager.RunningTaskInfo> taskInfo = am.getRunningTasks(10);
		String topActivity = "";
		if (taskInfo.size() >= 1) {
			ComponentName componentName = taskInfo.get(0).topActivity;
			topActivity = componentName.getClassName();
		}
		return (topActivity.indexOf("com.huawei.rcs.modules.more") < 0);
	}

	/**
	 * Checks the top activity of every running task, so a screen counts as on top if it heads any
	 * task, not only the front one.
	 */
	private boolean isActivityOnTop(Context context, String currentActivityName) {
		ActivityManager am = (ActivityManager) context
				.getSystemService(Context.ACTIVITY_SERVICE);
		List<ActivityManager.RunningTaskInfo> taskInfo = am
				.getRunningTasks(Integer.MAX_VALUE);
		for (int i = 0; i < taskInfo.size(); i++) {
			ComponentName componentName = taskInfo.get(i).topActivity;
			LogApi
					.d(
							"RCV_UploadLogReceiver",
							"isReadyToGoUpLogPage current activity name is "
									+ componentName.getClassName());
			if (componentName.getClassName().equals(currentActivityName)) {
				return true;
			}
		}
		return false;
	}

	private void notifyFeedbackUploadFailed(Context context) {
		if (isActivityOnTop(context, "com.huawei.rcs.modules.more.ACT_MoreFeedback")) {
			Intent intent = new Intent("com.huawei.rcs.modules.more.feedback.UPLOAD_RESULT");
			intent.putExtra("upload_result", -1);
			LocalBroadcastManager.getInstance(context).sendBroadcast(intent);
		}
	}

	private void handleUploadFinished(Context context) {
		SharedPreferences pref = context.getSharedPreferences(
				"setting_config",
				Context.MODE_PRIVATE);
		pref.edit().putBoolean("dm_requst_tag", false).commit();
		// If the about screen heads a task, the notice goes out only when the front task is in the
		// more module, and the feedback screen is not checked.
		if (isActivityOnTop(context, "com.huawei.rcs.modules.more.ACT_MoreAboutRcs")) {
			if (!isNotInMoreModule(context)) {
				Intent intent = new Intent("com.huawei.rcs.modules.more.feedback.FEEDBACK_FILTER");

				intent.putExtra("upload_result", 0);
				LocalBroadcastManager.getInstance(context).sendBroadcast(intent);
			}
		} else {
			if (isActivityOnTop(context, "com.huawei.rcs.modules.more.ACT_MoreFeedback")) {
				Intent intent = new Intent("com.huawei.rcs.modules.more.feedback.UPLOAD_RESULT");
				intent.putExtra("upload_result", 0);
				LocalBroadcastManager.getInstance(context).sendBroadcast(intent);
			}
		}
	}

	private void clearUploadingFlag(Context context) {
		context.getSharedPreferences(
				"setting_config",
				Context.MODE_PRIVATE).edit().putBoolean("is_uploading_logs",
				false).commit();
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		String actionName = intent.getAction();
		LogApi.d("RCV_UploadLogReceiver", "actionName: " + actionName);
		if ("com.huawei.rcs.log.UPLOAD_REQUEST".equalsIgnoreCase(actionName)) {
		} else if ("com.huawei.rcs.log.UPLOAD_RESULT".equalsIgnoreCase(intent
				.getAction())) {
			// A missing extra defaults to -1 and so counts as a failure.
			int result = intent.getIntExtra("upload_result", -1);
			// Cleared on every result, success or failure, before any screen is notified.
			clearUploadingFlag(context);
			// 900 means the upload succeeded
			if (900 == result) {
				handleUploadFinished(context);
			} else {
				notifyFeedbackUploadFailed(context);
			}
		}
	}
}
