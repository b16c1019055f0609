/*
 * Consumes the press that starts each touch on the view it is attached to, so the view's own
 * onTouchEvent does not handle that press.
 */
package com.huawei.rcs.modules.call;

import android.view.MotionEvent;
import android.view.View;

class CallMainTouchDownListener implements View.OnTouchListener {

	final FRA_CallMain callMain;

	CallMainTouchDownListener(FRA_CallMain callMain) {
		this.callMain = callMain;
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		// Only ACTION_DOWN is consumed.
		return event.getAction() == MotionEvent.ACTION_DOWN;
	}
}
