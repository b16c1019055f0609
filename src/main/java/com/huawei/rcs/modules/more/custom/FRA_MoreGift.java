/*
 * Loads a gift page: it reads a scheme, a host and port, and a decryption key and IV, shows a
 * loading tip, and hands an EncryptNonceRunnable to the TaskDispatcher. fetchGift makes a blocking
 * HTTP POST to a nonce URL built from that config, with the phone placeholder replaced by its
 * argument. It reads the whole body, decrypts it with AES-128-CBC through SysApi, and passes the
 * result to ParseResultRunnable on the UI thread. Failures post ShowErrorTipsRunnable instead.
 * loadConfig must run before the request, since the URL, key and IV come from the fields it fills.
 */
package com.huawei.rcs.modules.more.custom;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.huawei.jialeshi.R;
import com.huawei.rcs.common.UTIL_Customize;
import com.huawei.rcs.common.widget.XSWTipsBarController;
import com.huawei.rcs.common.widget.XSWTipsBarView;
import com.huawei.rcs.log.LogApi;
import com.huawei.rcs.system.SysApi;
import com.huawei.xs.widget.base.frame.XSFragment;
import com.huawei.xs.widget.base.util.DatabaseUtil;
import com.huawei.xs.widget.base.util.TaskDispatcher;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UnsupportedEncodingException;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;

@SuppressWarnings("all")
public class FRA_MoreGift extends XSFragment {
	private XSWTipsBarView tipsBar;

	XSWTipsBarController tipsController;

	/**
	 * Runtime class name, used as the log tag for exceptions.
	 */
	final String className = getClass().getName();

	WebView webView;
	
	String scheme = "";
	String ipPort = "";
	String nonceKey = "";
	String nonceIv = "";
	
	private final WebViewClient webViewClient = new GiftWebViewClient(this);
	
	private void showDecodedResult(String combine) {
		getActivity().runOnUiThread(new ParseResultRunnable(this, combine));
	}
	
	
	
	/**
	 * A null argument does nothing, not even an error tip. The network calls block, so this must
	 * run off the UI thread. Both result paths go through getActivity().runOnUiThread, so the
	 * fragment must be attached.
	 */
	final void fetchGift(final String combine) {
		if(combine != null)
		{
			URL url = null;
			HttpURLConnection conn = null;
			InputStream inStream = null;
			InputStreamReader inStreamReader = null;
			String combineResult = "";
	
			try
			{
				// The URL is scheme + ipPort + the nonce path, with the phone placeholder string
				// in it replaced by combine.
				final String nonceUrl = new StringBuilder(scheme).append(ipPort).append(getString(R.string.custom_scdx_wap_url_nonce)).toString().replace(getString(R.string.custom_scdx_wap_url_common_value_phone),combine);
				url = new URL(nonceUrl);
				conn = (HttpURLConnection) url.openConnection();
				conn.setDoOutput(true);
				conn.setConnectTimeout(10000);
				conn.setRequestMethod("POST");
				conn.setUseCaches(false);
				conn.setInstanceFollowRedirects(true);
				conn.setRequestProperty("Charset", "UTF-8"); // 设置编码
				int code = conn.getResponseCode();
				String resultCode = String.valueOf(code);
				// Only status 200 is accepted. Any other code shows the error tip and stops.
				if (!"200".equals(resultCode)) {
					LogApi.e("END_TAG","get nonce error, getResponseCode = " + code);
					showNonceError();
					return;
				}
				inStream = conn.getInputStream();
				inStreamReader = new InputStreamReader(inStream,"UTF-8");
				char[] buf = new char[1024];
				StringBuffer resultBuffer = new StringBuffer();
				int numRead;
				while ((numRead = inStreamReader.read(buf)) != -1) {
					resultBuffer.append(buf, 0, numRead);
				}
				combineResult = resultBuffer.toString();
				// A body that is empty or only whitespace counts as a failure.
				if(TextUtils.isEmpty(combineResult) || TextUtils.isEmpty(combineResult.trim()))
				{
					showNonceError();
					LogApi.e("END_TAG", "combine is empty");
					return;
				}
				// The trimmed body text is passed as UTF-8 bytes to the decryptor, along with
				// nonceKey and nonceIv.
				byte[] data = combineResult.trim().getBytes("UTF-8");
				String decodeNonce = SysApi.aes128cbcDecryptData(data, nonceKey, nonceIv);
				LogApi.i("END_TAG","END 2 D data decrypted");
				showDecodedResult(decodeNonce);
			}
			catch (MalformedURLException pE)
			{
				// MalformedURLException and UnsupportedEncodingException are subclasses of
				// IOException, so they must be caught first. These two only log and show no error
				// tip.
				LogApi.e(className, "MalformedURLException " + pE.getMessage());
			}
			catch (UnsupportedEncodingException pE)
			{
				LogApi.e(className, "UnsupportedEncodingException " + pE.getMessage());
			}
			catch (IOException pE)
			{
				LogApi.e(className, "IOException " + pE.getMessage());
				showNonceError();
			}
			finally
			{
				// The reader is closed before the stream, then the connection is released. This
				// finally block runs on every path, including the early returns.
				DatabaseUtil.closeQuietly(inStreamReader);
				DatabaseUtil.closeQuietly(inStream);
				
				if (conn != null)
				{
					conn.disconnect();
				}
			}
		}
	}

	private void loadConfig() {
		scheme = getString(R.string.custom_scdx_wap_scheme);
		// The server address comes from the setting, so it can point at this machine.
		ipPort = UTIL_Customize.getProperty("scdx_wap_ipport");
		nonceKey = getString(R.string.custom_scdx_wap_url_nonce_enc_key);
		nonceIv = getString(R.string.custom_scdx_wap_url_nonce_enc_iv);

	}

	private void showNonceError() {
		getActivity().runOnUiThread(new ShowErrorTipsRunnable(this));
	}
	
	private void loadGift() {
		// Shows the progress tip first, then runs the request work through TaskDispatcher rather
		// than on the calling thread.
		tipsController.showTipsProgress(R.string.loading);
		TaskDispatcher.getInstance().execute(new EncryptNonceRunnable(this));
	}


	@Override
	protected void initListeners() {
		webView.setWebViewClient(webViewClient);
		WebSettings settings = webView.getSettings();
		settings.setJavaScriptEnabled(true);
		settings.setBuiltInZoomControls(true);
		settings.setSupportMultipleWindows(true);
		settings.setSupportZoom(false);
	}

	@Override
	protected void initViews2(View parentView, Bundle savedInstanceState) {
		tipsBar = (XSWTipsBarView) parentView.findViewById(R.id.more_gift_message_tips_bar);
		tipsController = new XSWTipsBarController(tipsBar);
		webView = (WebView) parentView.findViewById(R.id.more_system_message_webview);
	}



	@Override
	protected int getLayoutId() {
		return R.layout.more_frament_gift;
	}

	@Override
	protected void initData() {
		loadConfig();
		loadGift();
	}

}
