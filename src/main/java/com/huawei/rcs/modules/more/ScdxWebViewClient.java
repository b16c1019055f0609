/*
 * Drives the SCDX page's load status from WebView callbacks. Each page start logs the URL and asks
 * the activity to check the network and load. Each page finish with the network available clears
 * the tips bar, and shows a red load-failure tip when the activity's enabled flag is false.
 * UrlCheckRunnable also writes enabled, and whatever value it holds when the page finishes decides
 * the tip.
 */
package com.huawei.rcs.modules.more;

import android.graphics.Bitmap;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.huawei.jialeshi.R;
import com.huawei.rcs.log.LogApi;

class ScdxWebViewClient extends WebViewClient {
	
	final ACT_MoreShareForSCDX scdxActivity;
	
	ScdxWebViewClient(ACT_MoreShareForSCDX activity) {
		this.scdxActivity = activity;
	}
	
    @Override
    public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);

        if (!scdxActivity.networkAvailable) {
        	LogApi.d(scdxActivity.logTag, "---->is NetWork Not Avilable");
        } else {
        	LogApi.d(scdxActivity.logTag, "---->is NetWork Avilable");

            scdxActivity.tipsBarController.dismiss();
            if (!scdxActivity.enabled) {
            	LogApi.d(scdxActivity.logTag, "---->load fail");
                scdxActivity.tipsBarController.showTipsBar(R.drawable.common_tips_error_icon, R.string.loading_fail, R.color.rcs_red,
                        0, R.color.rcs_red, true, 0);
            } else {
            	LogApi.d(scdxActivity.logTag, "---->load success:" + url);
            }
        }
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        super.onPageStarted(view, url, favicon);
        LogApi.d(scdxActivity.logTag, "onPageStarted---->url:" + url);
        scdxActivity.checkNetworkAndLoad();
    }
}
