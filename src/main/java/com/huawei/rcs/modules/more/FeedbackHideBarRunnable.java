/*
 * Hides the feedback screen's tips bar. It sets the tips view to GONE and then starts the
 * activity's hide animation on it. Both fields must be set before this runs.
 */
package com.huawei.rcs.modules.more;

import android.view.View;

class FeedbackHideBarRunnable implements Runnable {

	final ACT_MoreFeedback feedbackActivity;

	FeedbackHideBarRunnable(ACT_MoreFeedback act_MoreFeedback) {
		feedbackActivity = act_MoreFeedback;
	}

	@Override
	public void run() {
		feedbackActivity.tipsView.setVisibility(View.GONE);
		feedbackActivity.tipsView.startAnimation(feedbackActivity.hideAnimation);
	}

}
