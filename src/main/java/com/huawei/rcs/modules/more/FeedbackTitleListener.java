/*
 * Handles title-bar taps on the feedback screen. The left button finishes the activity. Taps on
 * the right button or the title are accepted and do nothing.
 */
package com.huawei.rcs.modules.more;

import android.view.View;

import com.huawei.xs.component.base.widegt.TitleBarClickListener;

class FeedbackTitleListener implements TitleBarClickListener {

	final ACT_MoreFeedback feedbackActivity;

	FeedbackTitleListener(ACT_MoreFeedback act_MoreFeedback) {
		feedbackActivity = act_MoreFeedback;
	}

	@Override
	public void onLeftClick(View v) {
		feedbackActivity.finish();
	}

	@Override
	public void onRightClick(View v) {

	}

	@Override
	public void onTitleClick(View v) {

	}
}
