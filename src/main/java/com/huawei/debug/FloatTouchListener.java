/*
 * Drags the floating window: each touch event centers the window on the finger using the button's
 * measured size, with the y position raised a further 25 pixels.
 */
package com.huawei.debug;

import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;

class FloatTouchListener implements View.OnTouchListener {

	private final WindowManager.LayoutParams wmParams;

	private final WindowManager windowManager;

	FloatTouchListener(WindowManager.LayoutParams wmParams, WindowManager windowManager) {
		this.wmParams = wmParams;
		this.windowManager = windowManager;
	}

	/**
	 * Example: rawX 300 with a 120-pixel-wide button gives x = 240. Returning false leaves the
	 * event to the button itself, so its click listener still fires.
	 */
	@Override
	public boolean onTouch(View v, MotionEvent event) {
		// Move the floating window so that the button follows the touch point
		wmParams.x = (int) event.getRawX() - DebugApi.mFloatView.getMeasuredWidth() / 2;
		wmParams.y = (int) event.getRawY() - DebugApi.mFloatView.getMeasuredHeight() / 2 - 25;
		windowManager.updateViewLayout(DebugApi.mFloatLayout, wmParams);
		return false;
	}
}
