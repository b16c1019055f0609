/*
 * Shows the owner's time text and hides its status text with GONE, so the status no longer takes
 * layout space.
 */
package com.huawei.rcs.modules.call;

import android.view.View;

/**
 * 显示时间，隐藏状态文字
 * 
 */
class TopInfoShowRunnable implements Runnable {
		TopInfoShowRunnable(FRA_CallTopInfo caller) {
			owner = caller;
		}

		final FRA_CallTopInfo owner;

		@Override
		public void run() {
			owner.timeText.setVisibility(View.VISIBLE);
			owner.statusText.setVisibility(View.GONE);
		}

}
