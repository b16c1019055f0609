/*
 * On any touch, resets the owner's dial view and returns false, so the touch still reaches the
 * view's own handling.
 */
package com.huawei.rcs.modules.call;

import android.view.MotionEvent;
import android.view.View;

class KeypadTouchListener implements View.OnTouchListener {

	KeypadTouchListener(FRA_CallMain caller) {
		owner = caller;
	}

	final FRA_CallMain owner;

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		owner.resetDialView();
		return false;
	}

}
