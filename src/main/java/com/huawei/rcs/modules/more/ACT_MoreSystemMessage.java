/*
 * Shows a system-message screen made of a title bar, a tips bar and a WebView, and starts loading
 * it by fetching a nonce over HTTP. initViews binds the views from the layout, bindEvents attaches
 * the title-bar listener and the WebView client, and initDatas builds the tips controller and then
 * calls requestNonce. The blocking network work in fetchNonce runs off the main thread and hands
 * either the decrypted body or a failure back to the UI thread through runOnUiThread.
 */
package com.huawei.rcs.modules.more;

import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.huawei.jialeshi.R;
import com.huawei.rcs.common.UTIL_Customize;
import com.huawei.rcs.common.ACT_Base;
import com.huawei.rcs.common.widget.XSWTipsBarController;
import com.huawei.rcs.common.widget.XSWTipsBarView;
import com.huawei.rcs.log.LogApi;
import com.huawei.xs.component.base.widegt.TitleBarClickListener;
import com.huawei.xs.component.base.widegt.XSPTitlebarView;
import com.huawei.xs.widget.base.util.DatabaseUtil;
import com.huawei.xs.widget.base.util.SecurityUtil;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;

/**
 * 系统消息界面
 */
public class ACT_MoreSystemMessage extends ACT_Base {

    // 日志TAG
    final String logTag;

    // 界面
    private XSPTitlebarView titleBar;
    /**
     * Created in initDatas from tipsBar, so it stays null until then; requestNonce depends on it.
     */
    XSWTipsBarController tipsBarController;
    private XSWTipsBarView tipsBar;
    WebView webView;

    /**
     * 共享密钥
     */
    private final String sharedKey;

    private final String queryGiftUrl;

    private final String nonceUrl;

    private final String appKey;

    private final TitleBarClickListener titleBarClickListener;

    private final WebViewClient webViewClient;

    /**
     * Posted to the UI thread because the network code runs on a worker thread, and views may only
     * be touched from the main thread.
     */
    private void showRequestFailed() {
        runOnUiThread(new LoadFailTipsRunnable(this));
    }

    private void showResult(String nonce) {
        runOnUiThread(new ParseResultRunnable(this, nonce));
    }

    private void requestNonce() {
        tipsBarController.showTipsProgress(R.string.loading);
        // A separate thread keeps the HTTP request off the main thread, where Android would throw
        // NetworkOnMainThreadException.
        new Thread(new LoadUserRunnable(this)).start();
    }

    /**
     * 按手机号请求nonce，解密后交给界面线程显示
     */
    final void fetchNonce(String phone) {
        URL url = null;

        HttpURLConnection connection = null;

        InputStream is = null;
        InputStreamReader isr = null;

        try {
            // A null phone returns without a request, a tip or a result.
            if (null != phone) {
                // Plain text substitution: with phone "123", "...getNonce?phone=$phone" becomes
                // "...getNonce?phone=123".
                String urlStr = this.nonceUrl.replace("$phone", phone);
                url = new URL(urlStr);
                connection = (HttpURLConnection) url.openConnection();
                connection.setDoOutput(true);
                connection.setConnectTimeout(10000);
                connection.setRequestMethod("POST");
                connection.setUseCaches(false);
                connection.setInstanceFollowRedirects(true);
                connection.setRequestProperty("Charset", "UTF-8");

                // getResponseCode sends the request; any status other than 200 shows the failure
                // tip and skips reading, while the finally block still runs.
                if (HttpURLConnection.HTTP_OK != connection.getResponseCode()) {
                    showRequestFailed();
                    return;
                }

                is = connection.getInputStream();
                isr = new InputStreamReader(is, "UTF-8");
                char[] ch = new char[1024];
                StringBuffer sb = new StringBuffer();
                int len;
                // Reads the body in 1024-char chunks until read returns -1; a 2500-char body takes
                // reads of 1024, 1024 and 452.
                while (-1 != (len = isr.read(ch))) {
                    sb.append(ch, 0, len);
                }
                showResult(SecurityUtil.decrypt("<NONCE_SECRET_1>", sb.toString(), "<NONCE_SECRET_2>"));
            }
        } catch (MalformedURLException e) {
            LogApi.e(this.logTag, "MalformedURLException " + e.getMessage());
        } catch (IOException e) {
            LogApi.e(this.logTag, "IOException " + e.getMessage());
            showRequestFailed();
        } finally {
            // Runs on every exit, including the early return for a non-200 status.
            DatabaseUtil.closeQuietly(isr);
            DatabaseUtil.closeQuietly(is);
            if (null != connection) {
                connection.disconnect();
            }
        }
    }

    public ACT_MoreSystemMessage() {
        super();
        this.logTag = this.getClass().getName();

        this.sharedKey = "<SHARED_KEY>";
        this.queryGiftUrl = "http://" + UTIL_Customize.getProperty("scdx_wap_ipport") + "/AppManagerSupport/queryGiftNewHW?rad=$rad&param=$param";
        this.nonceUrl = "http://" + UTIL_Customize.getProperty("scdx_wap_ipport") + "/AppManagerSupport/getNonce?phone=$phone";
        this.appKey = "<APP_KEY>";

        this.titleBarClickListener = new SystemMessageTitleBarListener(this);
        this.webViewClient = new SystemMessageWebViewClient(this);
    }

    @Override
    protected void bindEvents() {
        // titleBar and webView must already be assigned by initViews, or these calls throw
        // NullPointerException.
        this.titleBar.setOnTitleBarClickEvent(this.titleBarClickListener);
        this.webView.setWebViewClient(this.webViewClient);

        WebSettings webSettings = this.webView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setBuiltInZoomControls(true);
        webSettings.setSupportMultipleWindows(true);
        webSettings.setSupportZoom(false);
    }

    @Override
    protected void initDatas() {
        this.tipsBarController = new XSWTipsBarController(this.tipsBar);
        // Must come after the controller is built, since requestNonce shows its loading tip
        // through it.
        this.requestNonce();
    }

    @Override
    protected void initViews() {
        // The layout has to be set first, or the findViewById calls below return null.
        this.setContentView(R.layout.more_activity_system_message);

        this.titleBar = (XSPTitlebarView) findViewById(R.id.more_system_message_titlebar);
        this.tipsBar = (XSWTipsBarView) this.findViewById(R.id.more_system_message_tips_bar);
        this.webView = (WebView) this.findViewById(R.id.more_system_message_webview);
    }

}
