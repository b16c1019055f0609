/*
 * Reports an analytics click for its category and action only on the first click handled by this
 * instance. The clicked flag then stays true, so later clicks return at once. Views that share one
 * instance are counted together.
 */
package com.huawei.rcs.modules.call;

import android.view.View;

import com.huawei.xs.widget.base.util.AnalysisReporter;

/**
 * 只在第一次点击时上报统计
 */
class TrackedClickListener implements View.OnClickListener {
	private final String action;

	private boolean clicked;

	private final String category;

	public TrackedClickListener(FRA_CallOutgoingCallMenu caller, String category, String action) {
		this.category = category;
		this.action = action;
		owner = caller;
	}

	final FRA_CallOutgoingCallMenu owner;
	@Override
	public void onClick(final View view) {
		if (clicked) {
			return;
		}
		clicked = true;
		AnalysisReporter.reportClickCount1(owner.getActivity(), category, action);
	}
}
