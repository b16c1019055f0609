/*
 * Checks whether the wonderful activity's url is reachable and stores the result in its
 * initialized flag, true when reachable and false otherwise.
 */
package com.huawei.rcs.modules.more;

class WonderfulUrlCheckRunnable implements Runnable {
	
	final ACT_MoreWonderful wonderfulActivity;
	
	WonderfulUrlCheckRunnable(ACT_MoreWonderful activiy) {
		this.wonderfulActivity = activiy;
	}

	@Override
	public void run() {
		boolean urlReachable = wonderfulActivity.isUrlReachable(wonderfulActivity.url);
		
		if (urlReachable) {
			wonderfulActivity.initialized = true;
		} else {
			wonderfulActivity.initialized = false;
		}
	}
}
