/*
 * Hides the contact screen's tips bar. It sets the tips view to GONE and then starts the
 * activity's hide animation on it. Both fields must be set on the activity before this runs.
 */
package com.huawei.rcs.modules.more;

import android.view.View;

class ContactManageHideBarRunnable implements Runnable {

	final ACT_MoreContactManage contactManageActivity;

	ContactManageHideBarRunnable(ACT_MoreContactManage act_MoreFarwordSetting) {
		contactManageActivity = act_MoreFarwordSetting;

	}

	@Override
	public void run() {
		contactManageActivity.tipsView.setVisibility(View.GONE);
		contactManageActivity.tipsView.startAnimation(contactManageActivity.hideAnimation);

	}

}
