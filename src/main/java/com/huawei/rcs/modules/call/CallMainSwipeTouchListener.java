/*
 * Resets the dial view when a gesture moves far enough vertically. The down position is stored in
 * touchDownX and later positions in touchDownY, and both fields hold Y coordinates.
 */
package com.huawei.rcs.modules.call;

import android.view.MotionEvent;
import android.view.View;

class CallMainSwipeTouchListener implements View.OnTouchListener {

	final FRA_CallMain callMain;

	CallMainSwipeTouchListener(FRA_CallMain callMain) {
		this.callMain = callMain;
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		switch(event.getAction()) {
		case 0: {
			callMain.touchDownX = event.getY();
			break;
		}
		case 1:
		case 2: {
			callMain.touchDownY = event.getY();
			// Example: down at y=100 and then a move to y=190 gives 90 > 80, so the view resets; a
			// move to y=150 gives 50 and does not. Returning false lets the view still handle the
			// touch.
			if (Math.abs(callMain.touchDownX - callMain.touchDownY) > 80F)
				callMain.resetDialView();
			break;
		}
		default:
			break;
		}
		return false;
	}
}
