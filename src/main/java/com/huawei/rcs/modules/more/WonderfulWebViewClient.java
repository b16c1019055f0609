/*
 * Tracks page loads in the discovery web view. Each page start triggers the activity's network
 * check and load, and each page finish updates the tips bar. Both callbacks return early once the
 * activity's customLoaded flag is set.
 */
package com.huawei.rcs.modules.more;

import android.graphics.Bitmap;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.huawei.jialeshi.R;
import com.huawei.rcs.log.LogApi;

/**
 * 发现种类的webview对象的监听
 */
class WonderfulWebViewClient extends WebViewClient {
    final ACT_MoreWonderful activity; // 发现页面对象

    WonderfulWebViewClient(ACT_MoreWonderful moreWonderfulAct) {
        activity = moreWonderfulAct;
    }

    /**
     * 当web加载完成时监听
     * 
     * @param view
     * @param url
     */
    @Override
    public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
        final String TAG = "ACT_MoreWonderful";
        // The checks run in a fixed order: customLoaded first, then network availability, and only
        // then is the tips bar touched.
        if (activity.customLoaded) {
            return;
        }
        if (!activity.networkAvailable) {
            LogApi.d(TAG, "---->is NetWork Not Avilable");
            return;
        }
        LogApi.d(TAG, "---->is NetWork Avilable");
        activity.tipsBarController.dismiss();
        // The existing tips bar is dismissed first. It is then replaced by the red load-failure
        // bar when the activity has not marked itself initialized.
        if (!activity.initialized) {
            LogApi.d(TAG, "---->load fail");
            //加载失败
            activity.tipsBarController.showTipsBar(
                R.drawable.common_tips_error_icon, R.string.loading_fail,
                R.color.rcs_red, 0, R.color.rcs_red, true, 0);
        }
        else {
            LogApi.d(TAG, "---->load success:" + url);
        }
    }

    /**
     * 当Web开始时监听
     * 
     * @param view
     * @param url
     * @param favicon
     */
    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        super.onPageStarted(view, url, favicon);
        LogApi.d("ACT_MoreWonderful", "onPageStarted---->url:" + url);
        if (activity.customLoaded) {
            return;
        }
        // Runs on every page start unless customLoaded is set.
        activity.checkNetworkAndLoad();
    }
}
