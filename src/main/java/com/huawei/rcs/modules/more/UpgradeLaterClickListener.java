/*
 * Handles the later button: closes the dialog, saves the upgrade state as true, the opposite of
 * the upgrade-now path, and finishes the activity.
 */
package com.huawei.rcs.modules.more;

import android.view.View;

class UpgradeLaterClickListener implements View.OnClickListener {
	
	final ACT_MoreUpgrade upgradeActivity;
	
	UpgradeLaterClickListener(ACT_MoreUpgrade activity) {
		this.upgradeActivity = activity;
	}
    @Override
    public void onClick(View v) {
    	upgradeActivity.alertDialog.dismiss();
    	upgradeActivity.saveUpgradeState(true);
    	upgradeActivity.finish();
    }
}
