/*
 * Shows an introduction web page, but only in the custom build where the "custom_version" property
 * equals "1". In that build initViews shows the web layout, hides the scroll view, loads the
 * address from device-management config or a fixed default when that is empty, and installs
 * WonderfulWebViewClient. Otherwise the web part is not set up and the scroll view stays.
 * checkNetworkAndLoad shows an offline bar for status 4 or starts WonderfulUrlCheckRunnable on
 * TaskDispatcher, and onDestroy clears all WebView cookies.
 */
package com.huawei.rcs.modules.more;

import android.text.TextUtils;
import android.view.View;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import com.huawei.jialeshi.R;
import com.huawei.rcs.common.ACT_Base;
import com.huawei.rcs.common.UTIL_Customize;
import com.huawei.rcs.common.widget.XSWTipsBarController;
import com.huawei.rcs.common.widget.XSWTipsBarView;
import com.huawei.rcs.log.LogApi;
import com.huawei.rcs.system.SysApi;
import com.huawei.xs.component.base.widegt.XSPTitlebarView;
import com.huawei.xs.widget.base.util.TaskDispatcher;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;

/**
 * TMS 网页Activity
 */
public class ACT_MoreWonderful extends ACT_Base {
    
    /**
     * Reset to false right after loading; package-visible so the web client can update it.
     */
    Boolean customLoaded = false;
    
    String url;

    private WebView webView;
    
    private RelativeLayout layout;
    
    private ScrollView scrollView;

    private XSPTitlebarView titleBar;

    private XSWTipsBarView tipsBar;
    
    XSWTipsBarController tipsBarController;
    
    /**
     * Package-visible state for the client and runnable; starts true and is not changed here.
     */
    boolean initialized = true;

    boolean networkAvailable = true; // 网络是否可以，true为可用
    
    /**
     * Package-visible so WonderfulTitleListener can close the page.
     */
    final void closePage() {
        finish();
    }
    
    @Override
    protected void bindEvents() {
        titleBar.setOnTitleBarClickEvent(new WonderfulTitleListener(this));
    }
    
    @Override
    protected void initDatas() {
        titleBar.setTitle(getString(R.string.str_more_base_settings_005_more_wonderful));
    }
    
    /**
     * 检查页面链接是否可用
     * @param url 链接
     * @return 检查结果
     */
    final boolean isUrlReachable(String url) {
        HttpURLConnection con = null;
        try {
            URL tmpUrl = new URL(url);
            con = (HttpURLConnection) tmpUrl.openConnection();
            // Redirects are not followed, so only a direct 200 answer returns true; blocking, so
            // call it off the main thread.
            con.setInstanceFollowRedirects(false);
            int responseCode = con.getResponseCode();
            if (responseCode == HttpURLConnection.HTTP_OK) {
                return true;
            }
        } catch (MalformedURLException e) {
            LogApi.i("ACT_MoreWonderful", "urlValidate -> " + e.getMessage());
            return false;
        } catch (IOException e) {
            LogApi.i("ACT_MoreWonderful", "urlValidate -> " + e.getMessage());
            return false;
        } finally {
            if (con != null) {
                con.disconnect();
            }
        }
        return false;
    }
    
    /**
     * 页面加载前监测
     */
    final void checkNetworkAndLoad() {
        int netStatus = getNetworkStatus();
        // Status 4 shows the red offline bar and starts no probe.
        if (netStatus == 4) {
            networkAvailable = false;
            tipsBarController.showTipsBar(R.drawable.common_tips_error_icon,
                    R.string.login_no_network, R.color.rcs_red, R.string.login_failed_msg_detail,
                    R.color.rcs_red, true, new Object[]{0});
        } else {
            networkAvailable = true;
            tipsBarController.showTipsProgress(R.string.loading);
            // The check runs on the shared dispatcher after the loading indicator is shown.
            TaskDispatcher.getInstance().execute(new WonderfulUrlCheckRunnable(this));
        }
    }

    @Override
    protected void initViews() {
        setContentView(R.layout.more_activity_005_base_005_more_wonderful);
        layout = (RelativeLayout) findViewById(R.id.more_wonderful_web_layout);
        scrollView = (ScrollView) findViewById(R.id.more_wonderful_sviv);
        titleBar = (XSPTitlebarView) findViewById(R.id.more_wonderful_titleLayout);
        tipsBar = (XSWTipsBarView) findViewById(R.id.more_wonderful_tips_bar_more);
        tipsBarController = new XSWTipsBarController(this.tipsBar);
        webView = (WebView) findViewById(R.id.wb_more);
        // Read in every build, but used only inside the custom-version branch below.
        url = SysApi.getDMConfig("./HuaweiExt/Common/VideoCallIntroductionAddrForAndroid");
        if ("1".equals(UTIL_Customize.getProperty("custom_version"))) {
            layout.setVisibility(View.VISIBLE);
            scrollView.setVisibility(View.GONE);
            // An empty or missing config value falls back to the fixed default address.
            if(TextUtils.isEmpty(url)){
                LogApi.d("ACT_MoreWonderful", " TMS readload url is null, use common url.");
                url = "http://portal.example/cc/201512/miss/index.html";
            }
            // The page is requested before the settings and client below are applied.
            webView.loadUrl(url);
            customLoaded = false;
            LogApi.d("ACT_MoreWonderful", "---->intentUrl：" + url);
            WebSettings settings = webView.getSettings();
            settings.setJavaScriptEnabled(true);
            settings.setBuiltInZoomControls(true);
            settings.setSupportMultipleWindows(true);
            settings.setSupportZoom(false);
            settings.setCacheMode(WebSettings.LOAD_DEFAULT);
            webView.setWebViewClient(new WonderfulWebViewClient(this));
        }
    }
    
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // CookieSyncManager is created first because older Android versions require it before
        // CookieManager is used.
        CookieSyncManager.createInstance(this);
        CookieManager cm = CookieManager.getInstance();
        // Removes every WebView cookie in the app, not only those from this page.
        cm.removeAllCookie();
    }
}
