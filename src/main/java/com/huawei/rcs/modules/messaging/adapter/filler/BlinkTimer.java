/*
 * Flashes a view's background on a CountDownTimer: the idle background is set at construction,
 * ticks one to four alternate highlight and flash, and finishing restores idle.
 */
package com.huawei.rcs.modules.messaging.adapter.filler;

import android.os.CountDownTimer;
import android.view.View;

class BlinkTimer extends CountDownTimer {
	private int tickCount = 0;
	private final View view;
	private final int idleBackground;
	private final int highlightBackground;
	private final int flashBackground;

	public BlinkTimer(long millisInFuture, long countDownInterval, View view,
			int backgroud1, int backgroud2, int backgroud3) {
		super(millisInFuture, countDownInterval);
		this.view = view;
		this.idleBackground = backgroud1;
		this.highlightBackground = backgroud2;
		this.flashBackground = backgroud3;
		resetBackground();
	}

	public void resetBackground() {
		view.setBackgroundResource(idleBackground);
	}

	@Override
	public void onFinish() {
		// Zeroing the count lets a restarted timer replay the pattern from the first tick.
		tickCount = 0;
		resetBackground();
	}

	@Override
	public void onTick(long millisUntilFinished) {
		tickCount++;
		// Ticks 1 and 3 show highlight and ticks 2 and 4 show flash; any later tick keeps the
		// current background.
		if ((2 == tickCount) || (4 == tickCount)) {
			view.setBackgroundResource(flashBackground);
		} else if ((1 == tickCount) || (3 == tickCount)) {
			view.setBackgroundResource(highlightBackground);
		}
	}
}
