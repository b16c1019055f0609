/*
 * Handles the button of the status-exception dialog: it closes the dialog, forces a logout,
 * relaunches the main screen and finishes this activity.
 */
package com.huawei.rcs.modules.login;

import android.view.View;

import com.huawei.rcs.modules.main.MainLauncher;

class StatusExceptionClickListener implements View.OnClickListener {
	final ACT_LoginShowStatusException statusActivity;

	StatusExceptionClickListener(ACT_LoginShowStatusException statusActivity) {
		this.statusActivity = statusActivity;
	}


	@Override
	public void onClick(View v) {
		// If no dialog exists, the click does nothing at all: no logout and no relaunch.
		if (statusActivity.statusDialog != null) {
			statusActivity.statusDialog.dismiss();
			statusActivity.forceLogout();
			MainLauncher.relaunch(statusActivity.mContext);
			statusActivity.finish();
		}
	}

}
