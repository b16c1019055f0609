/*
 * Checks whether the web share activity's url is reachable and stores the answer in its
 * loadingStarted flag, which ShareWebViewClient reads when a page finishes to decide whether to
 * show the failure tip.
 */
package com.huawei.rcs.modules.more;

/**
 * 检测当前URL是否可以访问，运行在后台
 */
class ShareWebUrlCheckRunnable implements Runnable {
	
	final ACT_MoreShareWeb shareWebActivity;
	
	ShareWebUrlCheckRunnable(ACT_MoreShareWeb activity) {
		this.shareWebActivity = activity;
	}

	@Override
	public void run() {
		boolean urlReachable = shareWebActivity.isUrlReachable(shareWebActivity.url);
		
		if (urlReachable) {
			shareWebActivity.loadingStarted = true;
		} else {
			shareWebActivity.loadingStarted = false;
		}
	}
}
