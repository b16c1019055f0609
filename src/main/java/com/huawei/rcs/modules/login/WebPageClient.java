/*
 * Web view client for the web registration and forgotten-password screen. onPageStarted checks
 * each URL for marker substrings and hands matching ones to the activity's redirect and submit
 * handlers. Any other URL triggers checkNetworkAndLoad. onPageFinished relies on the activity's
 * networkReady and pageLoaded flags to decide whether to clear the tips bar or show a load-failure
 * tip.
 */
package com.huawei.rcs.modules.login;

import android.graphics.Bitmap;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.huawei.jialeshi.R;
import com.huawei.rcs.log.LogApi;

import java.io.UnsupportedEncodingException;

class WebPageClient extends WebViewClient {
    final ACT_WebResgisterAndForget forgetActivity;

    WebPageClient(ACT_WebResgisterAndForget forgetActivity) {
        this.forgetActivity = forgetActivity;
    }
    
    
    @Override
    public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);

        // When the network is not ready, only a log line is written and the tips bar is left as it
        // is.
        if (!forgetActivity.networkReady) {
            LogApi.d("ACT_WebResgisterAndForget", "---->is NetWork Not Avilable");
        } else {
            LogApi.d("ACT_WebResgisterAndForget", "---->is NetWork Avilable");
            forgetActivity.tipsBarController.dismiss();
            // pageLoaded holds the result of the activity's URL check; false turns a finished page
            // into a red load-failure tip.
            if (!forgetActivity.pageLoaded) {
                LogApi.d("ACT_WebResgisterAndForget", "---->load fail");
                forgetActivity.tipsBarController.showTipsBar(R.drawable.common_tips_error_icon,
                        R.string.loading_fail, R.color.rcs_red, 0,
                        R.color.rcs_red, true, 0);
            } else {
                LogApi.d("ACT_WebResgisterAndForget", "---->load success:" + url);
            }
        }
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        super.onPageStarted(view, url, favicon);
        LogApi.d("ACT_WebResgisterAndForget", "onPageStarted---->url:" + url);
        // Markers are tested in this order and the first substring match wins, so a URL containing
        // several markers goes only to the earliest handler.
        if ((url.contains("doLogin"))) {
            LogApi.d("ACT_WebResgisterAndForget",
                    "onPageStarted---->url.contains(doRelogin)");
            forgetActivity.onLoginRedirect(url);
        } else if (url.contains("doRelogin")) {
            forgetActivity.onForgetRedirect(url);
        } else if (url.contains("getCodeRequest")) {
            // An encoding exception from these handlers is caught here and handling of that page
            // event stops.
            try {
                forgetActivity.onRegisterRedirect(url);
            } catch (UnsupportedEncodingException e) {
            }
        } else if (url.contains("registerRequest")) {
            try {
                forgetActivity.submitRegister(url);
            } catch (UnsupportedEncodingException e) {
            }
        } else {
            forgetActivity.checkNetworkAndLoad();
        }
    }
    
}
