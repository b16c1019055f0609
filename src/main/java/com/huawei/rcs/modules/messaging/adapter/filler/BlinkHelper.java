/*
 * Starts a background blink on a view: a BlinkTimer runs for 2500 ms, ticks every 500 ms and
 * cycles the three given backgrounds.
 */
package com.huawei.rcs.modules.messaging.adapter.filler;

import android.view.View;

public class BlinkHelper {
	public static void startBlink(View view, int backgroud1,
			int backgroud2, int backgroud3) {
		long totalTime = 2500;
		long singleTime = 500;
		BlinkTimer timer = new BlinkTimer(totalTime, singleTime, view,
				backgroud1, backgroud2, backgroud3);
		timer.start();
	}
}
