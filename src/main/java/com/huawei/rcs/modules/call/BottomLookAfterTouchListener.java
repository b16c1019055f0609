/*
 * Turns any touch on the bottom fragment into an event for its eventListener, marked with the
 * on_bottom_fragement_touch_event extra.
 */
package com.huawei.rcs.modules.call;

import android.content.Intent;
import android.view.MotionEvent;
import android.view.View;

class BottomLookAfterTouchListener implements View.OnTouchListener {

	final FRA_CallBottomLookAfter bottomLookAfter;

	BottomLookAfterTouchListener(FRA_CallBottomLookAfter bottomLookAfter) {
		this.bottomLookAfter = bottomLookAfter;
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		boolean result;
		// With a listener set, every touch action is consumed by returning true; without one it
		// returns false, so the view's normal touch handling runs.
		if (bottomLookAfter.eventListener != null) {
			Intent intent = new Intent();
			intent.putExtra("on_bottom_fragement_touch_event", true);
			bottomLookAfter.eventListener.onXSEvent(intent);
			result = true;
		} else {
			result = false;
		}
		return result;
	}

}
