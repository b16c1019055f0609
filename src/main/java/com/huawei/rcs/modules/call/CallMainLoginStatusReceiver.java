package com.huawei.rcs.modules.call;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.huawei.jialeshi.R;
import com.huawei.rcs.log.LogApi;
import com.huawei.rcs.modules.login.LoginCheckState;
import com.huawei.rcs.modules.login.LoginManager;
import com.huawei.rcs.modules.main.MainLauncher;
import com.huawei.rcs.modules.more.ACT_MoreUpgrade;

/**
 * Shows login-status broadcasts on the call main screen. For each new_status it sets either a
 * plain title or one with a status suffix, and either dismisses the tips bar or shows progress or
 * an error in it. A missing new_status reads as -1 and falls to the default branch, which changes
 * nothing.
 */
class CallMainLoginStatusReceiver extends BroadcastReceiver {

	final FRA_CallMain callMain;

	CallMainLoginStatusReceiver(FRA_CallMain callMain) {
		this.callMain = callMain;
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		int newStatus = intent.getIntExtra("new_status", -1);
		int reason = intent.getIntExtra("reason", -1);
		LogApi.d(callMain.logTag, "receive login status changed broadcast status: "
		         + newStatus + " reason: " + reason);
		// Reason 5 returns before any UI change, whatever the status is.
		if (5 == reason) {
			return;
		}
		switch (newStatus) {
		// Status 1 shows the plain title without a status suffix.
		case 1: {
			callMain.titleBar.setTitle(callMain.getResources().getString(
			                               R.string.common_all));
			// dismiss login progress tips if it is shown
			callMain.tipsBarController.dismiss();
			break;
		}
		case 2: {
			callMain.titleBar.setTitle(callMain
			                           .getResources().getString(
			                                   R.string.common_all)
			                           + "("
			                           + callMain.getResources().getString(
			                               R.string.common_status_disconnected) + ")");
			// During a forced upgrade with the upgrade dialog open, the disconnect error is not
			// shown: the tips bar is cleared and the main screen is relaunched, though the
			// disconnected title has already been set.
			if (LoginManager.getCheckStatus() == LoginCheckState.FORCE_UPGRADE
			        && ACT_MoreUpgrade.isDialogShowing()) {
				callMain.tipsBarController.dismiss();
				MainLauncher.relaunch(callMain.context);
				break;
			}
			// Reason 10 chooses the no-network message, and any other reason chooses the generic
			// login-failure message; both use the same error icon and red colour.
			if (10 == reason) {
				callMain.tipsBarController.showTipsBar(R.drawable.common_tips_error_icon,
				                                       R.string.login_no_network, R.color.rcs_red, 0, 0, true,
				                                       new Object[] {0});
			} else {
				callMain.tipsBarController.showTipsBar(R.drawable.common_tips_error_icon,
				                                       R.string.login_failed_msg_title, R.color.rcs_red, 0, 0,
				                                       true, new Object[] {0});
			}
			break;
		}
		case 3: {
			callMain.titleBar.setTitle(callMain
			                           .getResources().getString(
			                                   R.string.common_all)
			                           + "("
			                           + callMain.getResources().getString(
			                               R.string.common_status_connecting) + ")");
			// In the forced-upgrade state the progress text says the user is being logged out, not
			// that the app is connecting.
			if (LoginManager.getCheckStatus() == LoginCheckState.FORCE_UPGRADE) {
				callMain.tipsBarController
				.showTipsProgress(R.string.str_more_base_settings_being_loginout);
			} else {
				callMain.tipsBarController
				.showTipsProgress(R.string.login_connecting_to_server);
			}
			break;
		}
		default:
			break;
		}
	}
}
