/*
 * Checks whether the SCDX activity's shareUrl is reachable and stores the result in its enabled
 * flag, which ScdxWebViewClient reads when a page finishes.
 */
package com.huawei.rcs.modules.more;

// 检测当前URL是否可以访问，运行在后台
class UrlCheckRunnable implements Runnable {
	
	final ACT_MoreShareForSCDX scdxActivity;
	
	UrlCheckRunnable(ACT_MoreShareForSCDX activity) {
		this.scdxActivity = activity;
	}

    @Override
    public void run() {
        boolean urlReachable = scdxActivity.isUrlReachable(scdxActivity.shareUrl);

        if (urlReachable) {
        	scdxActivity.enabled = true;
        } else {
        	scdxActivity.enabled = false;
        }
    }
}
