/*
 * Shows a share web page whose address, title and description come from device-management config
 * keys, and listens for a local share-callback broadcast while the activity lives. initViews binds
 * the WebView, title bar and tips bar, and initDatas then reads the config, loads the address and
 * sets up the WebView. bindEvents attaches the title bar listener and registers the receiver,
 * which onDestroy unregisters. checkNetworkAndLoad either shows an error tips bar or shows a
 * loading indicator and hands a UrlCheckRunnable to TaskDispatcher. The flags below are
 * package-visible so the helper listener, client and runnable classes built with this activity can
 * read and change them.
 */
package com.huawei.rcs.modules.more;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.IntentFilter;
import android.support.v4.content.LocalBroadcastManager;
import android.text.ClipboardManager;
import android.webkit.WebSettings;
import android.webkit.WebView;

import com.huawei.jialeshi.R;
import com.huawei.rcs.common.ACT_Base;
import com.huawei.rcs.common.widget.XSWTipsBarController;
import com.huawei.rcs.common.widget.XSWTipsBarView;
import com.huawei.rcs.log.LogApi;
import com.huawei.rcs.system.SysApi;
import com.huawei.xs.component.base.widegt.TitleBarClickListener;
import com.huawei.xs.component.base.widegt.XSPTitlebarView;
import com.huawei.xs.widget.base.frame.XSEventListener;
import com.huawei.xs.widget.base.util.TaskDispatcher;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;

/**
 * 视频共享SCDX版本Activity
 */
public class ACT_MoreShareForSCDX extends ACT_Base {

    final String logTag  = getClass().getName();

    /**
     * Plain int state starting at 0; no method here changes it.
     */
    int progress = 0;
    
    /**
     * Cleared on every onResume, so any suppression of a reload lasts only until the activity
     * comes back to the foreground.
     */
    boolean skipReload = false;
    
    boolean enabled = true;
    
    /**
     * Set by checkNetworkAndLoad: false when the status is 4, true otherwise.
     */
    boolean networkAvailable = true;
    
    private WebView webView;
    
    private XSWTipsBarView tipsBar;
    
    private XSPTitlebarView titleBar;
    
    /**
     * Built in initDatas around tipsBar, so tipsBar must already be bound by initViews.
     */
    XSWTipsBarController tipsBarController;
    
    String shareUrl;
    
    String shareTitle;
    
    String shareDescription;
    
    ClipboardManager clipboardManager;

    /**
     * 检查页面链接是否可用
     * @param url 链接
     * @return 检查结果
     */
    final boolean isUrlReachable(String url) {
        // Blocking HTTP probe; Android forbids network calls on the main thread, so call this from
        // a worker such as the TaskDispatcher task.
        HttpURLConnection con = null;
        try {
            URL tmpUrl = new URL(url);
            con = (HttpURLConnection) tmpUrl.openConnection();
            // Redirects are not followed, so a 301 or 302 answer counts as unreachable; only 200
            // returns true.
            con.setInstanceFollowRedirects(false);
            int responseCode = con.getResponseCode();
            if (responseCode == HttpURLConnection.HTTP_OK) {
                return true;
            }
        } catch (MalformedURLException e) {
            LogApi.i(logTag, "urlValidate -> " + e.getMessage());
            return false;
        } catch (IOException e) {
            LogApi.i(logTag, "urlValidate -> " + e.getMessage());
            return false;
        } finally {
            // Runs on every path, including the early returns, so the connection is always
            // released.
            if (con != null) {
                con.disconnect();
            }
        }
        // Reached for any status other than 200, for example 404 or 302.
        return false;
    }
    
    /**
     * 页面加载前监测
     */
    final void checkNetworkAndLoad() {
        int netStatus = getNetworkStatus();
        // Status 4 takes the offline branch: no probe is started and the red error bar is shown.
        if (netStatus == 4) {
            networkAvailable = false;
            tipsBarController.showTipsBar(R.drawable.common_tips_error_icon,
                    R.string.login_no_network, R.color.rcs_red, R.string.login_failed_msg_detail,
                    R.color.rcs_red, true, new Object[]{0});
        } else {
            networkAvailable = true;
            tipsBarController.showTipsProgress(R.string.loading);
            // The probe runs off the UI thread; the loading indicator stays until other code
            // replaces it.
            TaskDispatcher.getInstance().execute(new UrlCheckRunnable(this));
        }
    }
    
    @Override
    protected void bindEvents() {
        titleBar.setOnTitleBarClickEvent(titleBarListener);
        // Registration is paired with the unregister call in onDestroy; the action string must
        // match whatever broadcasts the callback.
        LocalBroadcastManager.getInstance(mContext).registerReceiver(wxCallbackReceiver,
                new IntentFilter("com.huawei.jialeshi.modules.more.biz.wx.callback"));
    }

    @Override
    protected void initDatas() {
        // Uses the legacy android.text ClipboardManager, matching the import.
        clipboardManager = (ClipboardManager) mContext.getSystemService(Context.CLIPBOARD_SERVICE);
        tipsBarController = new XSWTipsBarController(this.tipsBar);
        // All three values come from SysApi.getDMConfig; an absent key yields whatever that call
        // returns.
        shareTitle = SysApi.getDMConfig("./HuaweiExt/Common/VideoCallSharingTitle");
        shareDescription = SysApi.getDMConfig("./HuaweiExt/Common/VideoCallSharingDescription");
        shareUrl = SysApi.getDMConfig("./HuaweiExt/Common/VideoCallSharingAddrForAndroid");
        // The page is requested before the settings below are applied; those settings govern the
        // WebView from then on.
        webView.loadUrl(shareUrl);
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setBuiltInZoomControls(true);
        settings.setSupportMultipleWindows(true);
        settings.setSupportZoom(false);
        settings.setCacheMode(WebSettings.LOAD_DEFAULT);
        
        // The client takes this activity so it can reach the package-visible state above.
        webView.setWebViewClient(new ScdxWebViewClient(this));
    }

    @Override
    protected void initViews() {
        setContentView(R.layout.more_share_for_scdx);
        webView = (WebView) findViewById(R.id.more_share_web);
        titleBar = (XSPTitlebarView) findViewById(R.id.more_share_titlebar);
        tipsBar = (XSWTipsBarView) findViewById(R.id.more_share_tips_bar);
    }
    
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregisters the receiver registered in bindEvents; it must be the same instance, hence
        // the final field.
        LocalBroadcastManager.getInstance(mContext).unregisterReceiver(wxCallbackReceiver);
    }
    
    @Override
    protected void onResume() {
        super.onResume();
        skipReload = false;
    }
    
    /**
     * 标题栏监听器
     */
    private final TitleBarClickListener titleBarListener = new ShareScdxTitleListener(this);

    /**
     * 框架事件监听器
     */
    final XSEventListener frameListener = new ScdxShareEventListener(this);
    
    /**
     * One receiver instance for the whole activity lifetime, so register and unregister operate on
     * the same object.
     */
    private final BroadcastReceiver wxCallbackReceiver = new ScdxShareSuccessReceiver(this);
    
}
