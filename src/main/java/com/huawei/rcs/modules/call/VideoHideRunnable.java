/*
 * Hides the owner's background layout with GONE when run.
 */
package com.huawei.rcs.modules.call;

import android.view.View;

/**
 * 隐藏背景布局
 * 
 */
class VideoHideRunnable implements Runnable {
	VideoHideRunnable(FRA_CallVideoCall caller) {
		owner = caller;
	}

	final FRA_CallVideoCall owner;

	@Override
	public void run() {
		owner.backgroundLayout.setVisibility(View.GONE);
	}

}
