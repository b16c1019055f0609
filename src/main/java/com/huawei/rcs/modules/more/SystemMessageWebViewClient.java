/*
 * Drives the activity's tips bar from WebView load callbacks. loadFailed is cleared at each page
 * start and set on error. WebView also calls onPageFinished after a failed load, and the flag then
 * keeps the error tip from being dismissed.
 */
package com.huawei.rcs.modules.more;

import android.graphics.Bitmap;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.huawei.jialeshi.R;

/**
 * 礼品页的WebView回调：加载中显示进度，完成后关闭，出错显示加载失败
 */
class SystemMessageWebViewClient extends WebViewClient {

	final ACT_MoreSystemMessage activity;

	/**
	 * Describes only the current load, from onPageStarted to onPageFinished.
	 */
	private boolean loadFailed;

	SystemMessageWebViewClient(ACT_MoreSystemMessage activity) {
		this.activity = activity;
	}

	@Override
	public void onPageStarted(WebView view, String url, Bitmap favicon) {
		super.onPageStarted(view, url, favicon);
		loadFailed = false;
		activity.tipsBarController.showTipsProgress(R.string.loading);
	}

	@Override
	public void onPageFinished(WebView view, String url) {
		super.onPageFinished(view, url);
		// Only a load with no error clears the progress tip.
		if (!loadFailed) {
			activity.tipsBarController.dismiss();
		}
	}

	@Override
	public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
		super.onReceivedError(view, errorCode, description, failingUrl);
		loadFailed = true;
		activity.tipsBarController.showTipsBar(R.drawable.common_tips_error_icon,
				R.string.loading_fail, R.color.rcs_red, 0, 0, true, 0);
	}
}
