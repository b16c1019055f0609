/*
 * Drives the gift fragment's tip bar from WebView page events: a loading tip on start, dismissal
 * on finish and the error tip on a load error. loadFailed links these, so a page that errors keeps
 * its error tip when onPageFinished arrives.
 */
package com.huawei.rcs.modules.more.custom;

import android.graphics.Bitmap;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.huawei.jialeshi.R;
import com.huawei.rcs.log.LogApi;

/**
 *     WebView网页事件监听
 */
class GiftWebViewClient extends WebViewClient {

	final FRA_MoreGift gift;

	/**
	 * Reset on every page start and set by onReceivedError, so it reflects only the current load.
	 */
	private boolean loadFailed;

	GiftWebViewClient(FRA_MoreGift gift) {
		this.gift = gift;
	}

	@Override
	public void onPageFinished(WebView view, String url) {
		super.onPageFinished(view, url);
		if (!loadFailed) {
			gift.tipsController.dismiss();
		}
	}

	@Override
	public void onPageStarted(WebView view, String url, Bitmap favicon) {
		// Every page start shows the loading tip again, and onPageFinished dismisses it unless the load failed.
		super.onPageStarted(view, url, favicon);
		loadFailed = false;
		// 显示Loading
		gift.tipsController.showTipsProgress(R.string.loading);
		LogApi.d(gift.className, "onPageStarted---->url=" + url);
	}

	@Override
	public void onReceivedError(WebView view, int errorCode,
			String description, String failingUrl) {
		super.onReceivedError(view, errorCode, description, failingUrl);
		loadFailed = true;
		gift.tipsController.showTipsBar(R.drawable.common_tips_error_icon,
				R.string.loading_fail, R.color.rcs_red, 0, 0, true,
				new Object[] { 0 });
	}

}
