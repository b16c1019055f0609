/*
 * Shows one web page chosen by intent extras: a remote address for the question, function and url
 * actions, or an inline HTML string for the html action. initDatas reads "intent_action.more",
 * "url" and "title", sets the title and loads the page, and the WebView settings follow.
 * bindEvents attaches ShareWebViewClient, and checkNetworkAndLoad shows an offline bar or starts
 * ShareWebUrlCheckRunnable on TaskDispatcher. The window is marked secure, and all WebView cookies
 * are removed when the activity is destroyed.
 */
package com.huawei.rcs.modules.more;

import android.content.Intent;
import android.text.TextUtils;
import android.view.WindowManager;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;

import com.huawei.jialeshi.R;
import com.huawei.rcs.common.ACT_Base;
import com.huawei.rcs.common.widget.XSWTipsBarController;
import com.huawei.rcs.common.widget.XSWTipsBarView;
import com.huawei.rcs.log.LogApi;
import com.huawei.xs.component.base.widegt.TitleBarClickListener;
import com.huawei.xs.component.base.widegt.XSPTitlebarView;
import com.huawei.xs.widget.base.util.TaskDispatcher;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;

/**
 * 分享web页面Activity
 */
public class ACT_MoreShareWeb extends ACT_Base {

    /**
     * Holds either a page address or, in html mode, the raw HTML markup itself.
     */
    String url;

    private WebView webView;
    
    private String title;

    /**
     * True only when the html action loaded the url field as inline content.
     */
    Boolean htmlMode = false;
    
    private XSPTitlebarView titleBar;

    private XSWTipsBarView tipsBar;
    
    XSWTipsBarController tipsBarController;
    
    private final TitleBarClickListener titleBarListener = new ShareWebTitleListener(this);

    /**
     * Package-visible so the web client and runnable can track load progress; starts true and is
     * not changed here.
     */
    boolean loadingStarted = true;

    boolean networkAvailable = true; // 网络是否可以，true为可用
    
    /**
     * 检查页面链接是否可用
     * @param url 链接
     * @return 检查结果
     */
    final boolean isUrlReachable(String url) {
        // Blocking probe that must run off the main thread; only an HTTP 200 without following
        // redirects returns true.
        HttpURLConnection con = null;
        try {
            URL tmpUrl = new URL(url);
            con = (HttpURLConnection) tmpUrl.openConnection();
            con.setInstanceFollowRedirects(false);
            int responseCode = con.getResponseCode();
            if (responseCode == HttpURLConnection.HTTP_OK) {
                return true;
            }
        } catch (MalformedURLException e) {
            LogApi.i("ACT_WebResgisterAndForget", "urlValidate -> " + e.getMessage());
            return false;
        } catch (IOException e) {
            // Unlike the malformed case, this branch does not return but falls through to the
            // final return false.
            LogApi.i("ACT_WebResgisterAndForget", "urlValidate -> " + e.getMessage());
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
        // Status 4 shows the red offline bar and skips the reachability probe entirely.
        if (netStatus == 4) {
            networkAvailable = false;
            tipsBarController.showTipsBar(R.drawable.common_tips_error_icon,
                    R.string.login_no_network, R.color.rcs_red, R.string.login_failed_msg_detail,
                    R.color.rcs_red, true, new Object[]{0});
        } else {
            networkAvailable = true;
            tipsBarController.showTipsProgress(R.string.loading);
            // The loading indicator is shown first, then the probe is queued on the shared
            // dispatcher.
            TaskDispatcher.getInstance().execute(new ShareWebUrlCheckRunnable(this));
        }
    }
    
    @Override
    protected void bindEvents() {

        // The client is attached after initDatas has already started loading, so it sees only
        // callbacks that arrive from then on.
        webView.setWebViewClient(new ShareWebViewClient(this));
    }

    @Override
    protected void initDatas() {
        Intent intent = getIntent();
        // The extras bundle and the action extra must be present, because getExtras() and
        // action.equals would throw on null.
        String action = intent.getExtras().getString("intent_action.more");
        url = intent.getExtras().getString("url");
        title = intent.getExtras().getString("title");
        LogApi.d("ACT_WebResgisterAndForget", "---> web  url:" + url + "   title:" + title);

        // Each of the four flags also needs a non-empty url and title; with either empty, nothing
        // is loaded, but the title is still set.
        Boolean question = action.equals("intent_action_question")
                && !TextUtils.isEmpty(url) && !TextUtils.isEmpty(title);
        Boolean function = action.equals("intent_action_function")
                && !TextUtils.isEmpty(url) && !TextUtils.isEmpty(title);
        Boolean intentUrl = action.equals("intent_action_url") && !TextUtils.isEmpty(url)
                && !TextUtils.isEmpty(title);
        Boolean intentHTML = action.equals("intent_action_html") && !TextUtils.isEmpty(url)
                && !TextUtils.isEmpty(title);

        titleBar.setTitle(title);
        // The question, function and url actions are handled the same way. For example, action
        // "intent_action_url" with url set to a page address and title "Help" loads that address
        // with htmlMode false.
        if (question || function || intentUrl) {
            webView.loadUrl(url);
            htmlMode = false;
            LogApi.d("ACT_WebResgisterAndForget", "---->intentUrl：" + url);
        } else if (intentHTML) {
            LogApi.d("ACT_WebResgisterAndForget", "---->intent html");
            htmlMode = true;
            // The html action passes the url extra as page content with a null base URL, so
            // relative links in it have no base to resolve against.
            webView.loadDataWithBaseURL(null, url, "text/html", "utf-8", null);
            webView.setWebChromeClient(new WebChromeClient());
        }

        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setBuiltInZoomControls(true);
        settings.setSupportMultipleWindows(true);
        settings.setSupportZoom(false);
        // This page always bypasses the cache, unlike the other web pages in this package.
        settings.setCacheMode(WebSettings.LOAD_NO_CACHE);
    }

    @Override
    protected void initViews() {
        setContentView(R.layout.more_share_web);
        
        //隐藏截屏缓存状态
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_SECURE);

        titleBar = (XSPTitlebarView) findViewById(R.id.my_web_titleLayout);
        // The title listener is attached here rather than in bindEvents, so it is in place as soon
        // as the view is found.
        titleBar.setOnTitleBarClickEvent(titleBarListener);
        tipsBar = (XSWTipsBarView) findViewById(R.id.webview_tips_bar);
        // The controller must be created before checkNetworkAndLoad, which uses it.
        tipsBarController = new XSWTipsBarController(this.tipsBar);
        webView = (WebView) findViewById(R.id.wb);
    }
    
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // On older Android versions CookieSyncManager must exist before CookieManager is used, so
        // it is created first.
        CookieSyncManager.createInstance(this);
        CookieManager cm = CookieManager.getInstance();
        // Clears every cookie in the app's WebView store, not just cookies from this page.
        cm.removeAllCookie();
    }
}
