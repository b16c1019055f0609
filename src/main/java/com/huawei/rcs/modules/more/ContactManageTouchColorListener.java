/*
 * Changes the colour of the contact screen's terms text as touch and hover events arrive. This
 * gives visual press feedback without taking over the view's normal touch handling.
 */
package com.huawei.rcs.modules.more;

import android.view.MotionEvent;
import android.view.View;

import com.huawei.jialeshi.R;

class ContactManageTouchColorListener implements View.OnTouchListener {

	final ACT_MoreContactManage contactManageActivity;

	ContactManageTouchColorListener(
			ACT_MoreContactManage act_MoreCommonSetting) {
		contactManageActivity = act_MoreCommonSetting;
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		// Darker text while pressed or hovered, lighter otherwise
		if (event.getAction() == MotionEvent.ACTION_DOWN
				|| event.getAction() == MotionEvent.ACTION_HOVER_ENTER
				|| event.getAction() == MotionEvent.ACTION_HOVER_MOVE
				|| event.getAction() == MotionEvent.ACTION_MOVE) {
			// Down, move and hover-enter or hover-move all count as pressed and get the dark green
			// colour.
			contactManageActivity.termsTextView
					.setTextColor(contactManageActivity.mContext.getResources()
							.getColor(R.color.rcs_dark_green));

		} else {

			// Every other action, including ACTION_UP and ACTION_CANCEL, restores mid green, so
			// the colour recovers when the finger lifts or the gesture is cancelled.
			contactManageActivity.termsTextView
					.setTextColor(contactManageActivity.mContext.getResources()
							.getColor(R.color.rcs_mid_green));
		}
		// Returning false does not consume the event, so the view's own press and click handling
		// still runs.
		return false;
	}
}
