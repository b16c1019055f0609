/*
 * Handles two upgrade broadcasts. For a new-version broadcast it stores the UpgradeInfo in a
 * static field and sets the login check status from the force flag. It then acts based on which
 * screen is on top: it launches the upgrade screen, hands the info to the auto-upgrade listener,
 * saves it, or clears it. For a check-result broadcast it reads the result and the per-user "don't
 * remind" and manual-upgrade preferences, then cancels or keeps the upgrade notification. Any
 * version of this app it records is stored under a key tied to the current user.
 */
package com.huawei.rcs.modules.more;

import android.app.ActivityManager;
import android.app.NotificationManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.text.TextUtils;

import com.huawei.jialeshi.R;
import com.huawei.rcs.common.AutoUpgradeManager;
import com.huawei.rcs.log.LogApi;
import com.huawei.rcs.login.LoginApi;
import com.huawei.rcs.modules.login.LoginCheckState;
import com.huawei.rcs.modules.login.LoginManager;
import com.huawei.rcs.system.SysApi;
import com.huawei.rcs.upgrade.UpgradeInfo;

import java.util.List;

public class RCV_UpgradeReceiver extends BroadcastReceiver {

	/**
	 * Set again on every onReceive before use, so a value from an earlier broadcast is never
	 * relied on.
	 */
	NotificationManager notificationManager = null;
	private boolean manualUpgrade = false;
	private int checkResult = 0;

	private String getCurrentVersion(Context context) {
		String currVersion = null;
		final PackageManager packageManager = context.getPackageManager();
		try {
			PackageInfo info = packageManager.getPackageInfo(
					context.getPackageName(), 0);
			// Stays null if the package lookup fails, and null is what case 255 of onReceive then
			// stores.
			currVersion = info.versionName;
			LogApi.d("RCV_UpgradeReceiver", "current version = " + currVersion);
		} catch (PackageManager.NameNotFoundException e) {
			LogApi.d("RCV_UpgradeReceiver", "NameNotFoundException ");
		}
		return currVersion;
	}

	/**
	 * indicate the upgrade info for other's used
	 */
	private static UpgradeInfo upgradeInfo = null;

	public synchronized static void clearUpgradeInfo() {
		upgradeInfo = null;
	}

	public synchronized static void setUpgradeInfo(
			UpgradeInfo upgradeInfoIn) {
		upgradeInfo = upgradeInfoIn;
	}

	/**
	 * get page status.
	 * 
	 * @param context
	 * @return 0: on home or setting page, 1: on login page, -1: otherwise
	 */
	private int getUpgradePageState(Context context) {

		ActivityManager am = ((ActivityManager) context
				.getSystemService(Context.ACTIVITY_SERVICE));
		List<ActivityManager.RunningTaskInfo> taskInfo = am
				.getRunningTasks(Integer.MAX_VALUE);
		// Tasks are checked in the order returned. The first task whose top activity matches
		// decides the result, even if a later task matches the other kind.
		for (int i = 0; i < taskInfo.size(); i++) {

			ActivityManager.RunningTaskInfo info = taskInfo.get(i);
			String topAtivityName = info.topActivity.getClassName();
			if ("com.huawei.rcs.modules.main.ACT_Main".equals(topAtivityName)
					|| "com.huawei.rcs.modules.more.ACT_MoreAboutRcs".equals(topAtivityName)) {
				LogApi.d("RCV_UpgradeReceiver",
						"isReadyToGoUpdatePage(), current activity is home or setting.");
				return 0;
			} else if ("com.huawei.rcs.modules.login.ACT_Login".equals(topAtivityName)) {
				LogApi.d("RCV_UpgradeReceiver",
						"isReadyToGoUpdatePage(), current activity is logining.");
				return 1;
			}

		}
		return -1;
	}

	/*
	 * 得到当前用户标识名.有用户ID就用户ID,否则就为 default
	 */
	public static String getCurrentUserName() {
		String name = LoginApi.getCurUserName();
		if (TextUtils.isEmpty(name)) {
			name = "default";
		}
		return name;
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		LogApi.d("RCV_UpgradeReceiver",
				"Upgrade-> RCV_UpgradeReceiver onReceive.............");
		notificationManager = (NotificationManager) context
				.getSystemService(Context.NOTIFICATION_SERVICE);

		// 检测到有新版本升级包
		if ("com.huawei.rcs.upgrade.NEW_VERSION".equalsIgnoreCase(intent
				.getAction())) {

			// The stored info is replaced on every new-version broadcast, even when it turns out
			// null or has no URLs.
			setUpgradeInfo((UpgradeInfo)intent.getSerializableExtra("upgrade_info"));

			if (upgradeInfo == null) {
				LogApi.d("RCV_UpgradeReceiver",
						"Upgrade-> UpgradeReceiver,onReceive(), _UpgradeInfoBean = null");
			} else if (TextUtils.isEmpty(upgradeInfo.getUrlStr())
					&& TextUtils.isEmpty(upgradeInfo.getUrl2Str())) {
				LogApi.d("RCV_UpgradeReceiver",
						"Upgrade-> UpgradeReceiver,onReceive() url1 = null , url2 = null.");
			} else {
				LogApi.d("RCV_UpgradeReceiver", "Upgrade-> " + "url1 = "
						+ upgradeInfo.getUrlStr() + ", " + "url2 = "
						+ upgradeInfo.getUrl2Str() + ", " + "newVersion = "
						+ upgradeInfo.getNewVersion() + ","
						+ "ForceUpgradeFlag = "
						+ upgradeInfo.getForceUpgradeFlag());

				if (upgradeInfo.getForceUpgradeFlag() == 1) {// 强制升级
					// The upgrade notification uses R.string.upgrade_title as its id, so this
					// removes any notification already shown before the forced path runs.
					notificationManager.cancel(R.string.upgrade_title);

					LoginManager.setCheckStatus(LoginCheckState.FORCE_UPGRADE);
				} else {
					LoginManager
							.setCheckStatus(LoginCheckState.GENENRAL_UPGRADE);
				}

				// 获取当前页面类型:
				// 若为 home_page or setting_page, 可处理升级提示框
				// 若为 login_page 且 IMS 未连接, 保存升级信息
				int type = getUpgradePageState(context);
				LogApi.d("RCV_UpgradeReceiver",
						"Upgrade-> isReadyToGoUpgradePage : " + type);
				if (type == 0) {// 当前画面位于 home or setting
					// The upgrade screen launches only when LoginManager is not yet enabled.
					// Enabling it afterwards makes a later broadcast take the listener branch
					// instead. The info is cleared only on the launch path.
					if (!LoginManager.isEnabled()) {
						ACT_MoreUpgrade.launch(context, upgradeInfo);
						LoginManager.setEnabled(true);
						clearUpgradeInfo();

					} else {
						AutoUpgradeManager.getInstance().getListener()
								.setUpgradeInfo(upgradeInfo);
					}
				} else if (type == 1) {
					// When IMS is already connected on the login page, the info is dropped rather
					// than saved.
					if (!LoginApi.isImsConnected()) {
						AutoUpgradeManager.getInstance().saveUpgradeInfo(
								upgradeInfo);
						LogApi.d("RCV_UpgradeReceiver",
								"Upgrade-> Is at ACT_Login or IMS is not connected, save upgrade info.");
					} else {
						clearUpgradeInfo();
					}
				} else {
					clearUpgradeInfo();
				}
			}
		}
		// 升级检测结果
		else if ("com.huawei.rcs.upgrade.CHECK_RESULT"
				.equalsIgnoreCase(intent.getAction())) {
			// getExtras() must not be null for this action; a missing check_result reads as 0.
			checkResult = intent.getExtras().getInt(
					"check_result", 0);

			if (LoginManager.isEnabled()) {
				LoginManager.setCheckStatus(LoginCheckState.NO_NEW_VERSION);
			}

			SharedPreferences sp = context.getSharedPreferences("upgrade_name",
					Context.MODE_PRIVATE);

			// 得到上次不在提示
			boolean dontRemind = sp.getBoolean(
					"key_dont_remind" + getCurrentUserName(),
					false);
			manualUpgrade = sp.getBoolean("manualUpgrade",
					false);

			LogApi.d("RCV_UpgradeReceiver", "Upgrade-> checkResult = "
					+ checkResult + ",dontRemind = " + dontRemind
					+ ",manualUpgrade = " + manualUpgrade);

			// Leaving early keeps any shown notification, because only the paths below cancel it.
			if (!manualUpgrade && dontRemind) {
				LogApi.d("RCV_UpgradeReceiver",
						"Upgrade-> onReceive(), manualUpgrade is false and "
								+ "dontRemind is true. will return do nothing.");
				return;
			}

			if (manualUpgrade && SysApi.NetUtils.isNetworkAvailable(context)) {
				// Results 0 and 1 cancel the notification. 255 first stores the current version
				// name under "key_version" plus the user name, then cancels. Any other result
				// leaves the notification in place.
				switch (checkResult) {
				case 0:
				case 1:
					notificationManager.cancel(R.string.upgrade_title);
					break;
				case 255:
					sp.edit()
							.putString(
									"key_version"
											+ getCurrentUserName(),
									getCurrentVersion(context)).commit();
					notificationManager.cancel(R.string.upgrade_title);
					break;
				default:
					break;
				}
			} else {
				// Reached when the upgrade is not manual, or when it is manual but no network is
				// available. Either way the notification is removed.
				notificationManager.cancel(R.string.upgrade_title);
			}
		}
	}
}
