/*
 * Opens a privacy screen from the feedback screen. A customization property decides which screen
 * to start: the terms-of-service activity or the legal information activity.
 */
package com.huawei.rcs.modules.more;

import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import com.huawei.rcs.common.UTIL_Customize;
import com.huawei.rcs.modules.more.activity.ACT_LawInfo;

class FeedbackPrivacyClickListener implements View.OnClickListener {

	final ACT_MoreFeedback feedbackActivity;

	FeedbackPrivacyClickListener(ACT_MoreFeedback act_MoreFeedback) {
		feedbackActivity = act_MoreFeedback;
	}

	@Override
	public void onClick(View v) {
		Log.d("ACT_MoreFeedback", "onRestoreClickListener enter");
		
		Intent privacyIntent = new Intent();
		// TextUtils.equals handles null, so a missing property is not "0" and leads to
		// ACT_LawInfo. Only an exact "0" picks ACT_MoreTermService.
		if (TextUtils.equals(UTIL_Customize.getProperty("is_show_privacy_policy"), "0")) {
			privacyIntent.setClass(feedbackActivity.mContext, ACT_MoreTermService.class);
		} else {
			privacyIntent.setClass(feedbackActivity.mContext, ACT_LawInfo.class);
		}
		feedbackActivity.startActivity(privacyIntent);
	}
}
