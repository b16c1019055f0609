/*
 * Handles the upgrade-now button. It closes the dialog and takes the download URL from the upgrade
 * info, falling back to the second URL when the first is empty. It then saves the upgrade state,
 * tears down the session on a forced upgrade, starts the download or opens the URL, and finishes
 * the activity.
 */
package com.huawei.rcs.modules.more;

import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import com.huawei.jialeshi.R;
import com.huawei.rcs.contact_sync.ContactSyncApi;
import com.huawei.rcs.log.LogApi;
import com.huawei.rcs.login.LoginApi;
import com.huawei.rcs.modules.main.MainLauncher;
import com.huawei.xs.widget.push.registration.PushManager;

class UpgradeClickListener implements View.OnClickListener {
	
	final ACT_MoreUpgrade upgradeActivity;
	
	UpgradeClickListener(ACT_MoreUpgrade activity) {
		this.upgradeActivity = activity;
	}
	@Override
	public void onClick(View v) {
		upgradeActivity.alertDialog.dismiss();
		String urlStr = upgradeActivity.upgradeInfo.getUrlStr();
		LogApi.d(ACT_MoreUpgrade.logTag, "url = " + urlStr);
		if (TextUtils.isEmpty(urlStr)) {
			urlStr = upgradeActivity.upgradeInfo.getUrl2Str();
			LogApi.d(ACT_MoreUpgrade.logTag, "url2 = " + urlStr);
			if (TextUtils.isEmpty(urlStr)) {
				LogApi.d(ACT_MoreUpgrade.logTag, "onClick(), there are not url for upgrade apk.");
				// With no URL at all, the state is not saved and the activity is not finished.
				return;
			}
		}

		upgradeActivity.saveUpgradeState(false);
		
		// When the force flag is 1, push, login and sync are stopped and the app exit is requested
		// before the download starts.
		if (upgradeActivity.upgradeInfo.getForceUpgradeFlag() == 1) {
			ACT_MoreUpgrade.setDialogShowing(true);
			PushManager.disablePushAsync();
			LoginApi.logout();
			ContactSyncApi.terminateSync(1);
    		MainLauncher.exitApp(upgradeActivity);
		}
		
		try {
			final Uri uri = Uri.parse(urlStr);
			// API level 9 and above use startDownload; older levels open the URI instead.
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.GINGERBREAD) {
				upgradeActivity.startDownload(uri, urlStr);
			} else {
				upgradeActivity.openUri(uri);
			}
            
		} catch (Exception e) {
			// A failed parse or start shows a toast, but the activity is still finished below.
			Toast.makeText(upgradeActivity, R.string.upgrade_check_failed, Toast.LENGTH_LONG).show();
			LogApi.i(ACT_MoreUpgrade.logTag, "updateBtnListener -> " + e.getMessage());
		}
		
		upgradeActivity.finish();
	}
}
