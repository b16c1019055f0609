/*
 * Updates the web share page's load status from WebView callbacks, but only while the activity is
 * not in htmlMode; in htmlMode they do nothing beyond super and, on start, a log line. On page
 * start it asks the activity to check the network and load. On page finish, with the network
 * available, it clears the tips bar and shows a red load-failure tip if loadingStarted is false.
 */
package com.huawei.rcs.modules.more;

import android.graphics.Bitmap;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.huawei.jialeshi.R;
import com.huawei.rcs.log.LogApi;

/**
 * 加载WebView中的界面的监听器
 */
class ShareWebViewClient extends WebViewClient {
	
	final ACT_MoreShareWeb shareWebActivity;
	
	ShareWebViewClient(ACT_MoreShareWeb activity) {
		this.shareWebActivity = activity;
	}

	@Override
	public void onPageFinished(WebView view, String url) {
		super.onPageFinished(view, url);
		
		if (!shareWebActivity.htmlMode) {
			if (!shareWebActivity.networkAvailable) {
				LogApi.d("ACT_WebResgisterAndForget", "---->is NetWork Not Avilable");
			} else {
				LogApi.d("ACT_WebResgisterAndForget", "---->is NetWork Avilable");
				
				shareWebActivity.tipsBarController.dismiss();
				if (!shareWebActivity.loadingStarted) {
					LogApi.d("ACT_WebResgisterAndForget", "---->load fail");
					shareWebActivity.tipsBarController.showTipsBar(R.drawable.common_tips_error_icon, R.string.loading_fail, R.color.rcs_red, 0, R.color.rcs_red, true, 0);
				} else {
					LogApi.d("ACT_WebResgisterAndForget", "---->load success:" + url);
				}
			}
		}
	}

	@Override
	public void onPageStarted(WebView view, String url, Bitmap favicon) {
		super.onPageStarted(view, url, favicon);
		LogApi.d("ACT_WebResgisterAndForget", "onPageStarted---->url:" + url);
		if (!shareWebActivity.htmlMode) {
			shareWebActivity.checkNetworkAndLoad();
		}
	}
}
