/*
 * Opens the terms-of-service screen when the contact screen's terms text is tapped. The explicit
 * Intent names ACT_MoreTermService and carries no extras.
 */
package com.huawei.rcs.modules.more;

import android.content.Intent;
import android.util.Log;
import android.view.View;

class ContactTermsClickListener implements View.OnClickListener {

	final ACT_MoreContactManage contactManageActivity;

	ContactTermsClickListener(ACT_MoreContactManage act_MoreCommonSetting) {
		contactManageActivity = act_MoreCommonSetting;
	}

	@Override
	public void onClick(View v) {
		Log.d("ACT_UCBaseSettings", "onRestoreClickListener enter");

        Intent contactTermsIntent = new Intent( contactManageActivity, ACT_MoreTermService.class);
        contactManageActivity.startActivity(contactTermsIntent);
	}
}
