/*
 * Shows a registration or password-reset web page chosen by the intent_action extra and handles
 * some of its redirects in Java. The redirect handlers parse a URL's query string into a map.
 * onRegisterRedirect and submitRegister pack those values into a fixed field layout, encrypt it
 * with SecurityUtil and load the matching server address in the same web view. onLoginRedirect and
 * onForgetRedirect finish the activity and return the phone, and for login also the decrypted
 * password, to the caller as result data. All web view cookies are removed when the activity is
 * destroyed.
 */
package com.huawei.rcs.modules.login;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Base64;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;
import android.webkit.WebSettings;
import android.webkit.WebView;

import com.huawei.jialeshi.R;
import com.huawei.rcs.common.UTIL_Customize;
import com.huawei.rcs.common.widget.XSWTipsBarController;
import com.huawei.rcs.common.widget.XSWTipsBarView;
import com.huawei.rcs.log.LogApi;
import com.huawei.rcs.system.SysApi.NetUtils;
import com.huawei.xs.component.base.widegt.TitleBarClickListener;
import com.huawei.xs.component.base.widegt.XSPTitlebarView;
import com.huawei.xs.widget.base.util.SecurityUtil;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Map;

public class ACT_WebResgisterAndForget extends Activity {
    private final TitleBarClickListener titleBarListener = new WebTitleBarListener(this);
    /**
     * Holds the start page address chosen in initViews, the same address loaded into the web view.
     */
    String url;
    boolean pageLoaded = true;
    /**
     * Cleared by checkNetworkAndLoad when no network is available and set again otherwise.
     */
    boolean networkReady = true;
    private XSWTipsBarView tipsBarView;
    private WebView webView;
    private XSPTitlebarView titleBar;
    XSWTipsBarController tipsBarController;

    private int getNetworkState() {
        // Returns 4 when no network is available, and checkNetworkAndLoad treats 4 as offline.
        return NetUtils.isNetworkAvailable(this) ? NetUtils.getNetworkType(this) : 4;
    }

    public static String formatTwoDigits(int num) {
        int x = 10;
        StringBuilder sb;
        // Gives two digits for 0 to 99: 7 becomes "07" because x - 10 is 0, and 42 stays "42";
        // anything above 99 gives an empty string.
        if (num > 99) {
            return "";
        }
        if (num < x) {
            sb = new StringBuilder();
            sb = sb.append(x - 10).append(num);
            return sb.toString();
        }
        sb = new StringBuilder();
        return sb.append(num).toString();
    }

    public static String padWithF(String param, int length) {
        String result;
        // Null or empty input gives "". Shorter input is padded with 'F' up to length, and longer
        // input is cut to length: ("12345", 8) gives "12345FFF" and ("123456789", 4) gives "1234".
        if (TextUtils.isEmpty(param)) {
            result = "";
        } else if (param.length() <= length) {
            StringBuffer _buffer = new StringBuffer(param);
            int num = length - param.length();
            for (int i = 0; i < num; i++) {
                _buffer.append("F");
            }
            result = _buffer.toString();
        } else {
            result = param.substring(0, length);
        }
        return result;
    }

    void onRegisterRedirect(String url) throws UnsupportedEncodingException {
        // Stops the redirect from loading, then requests a code with the phone, src and nonce
        // values from its query; a missing key yields null.
        webView.stopLoading();
        Map localMap = parseParams(url);
        requestCode((String) localMap.get("phone"), (String) localMap.get("src"), (String) localMap.get("nonce"));
    }

    public static void logLongString(String tag, String string) {
        int i = 0;
        // Logs the string in 50-character chunks with their offsets. For 120 characters the loop
        // prints 0-50 and 50-100, and the tail prints 100-120; for exactly 100 the loop prints
        // 0-50 and the tail prints 50-100. Null or empty input logs nothing.
        if ((string != null) && (!string.isEmpty())) {
            int max = 50;
            LogApi.i("ACT_WebResgisterAndForget", "Print string start, tag=" + tag + " length=" + string.length());
            if (max < string.length()) {
                while ((i + 1) * max < string.length()) {
                    LogApi.i("ACT_WebResgisterAndForget", new StringBuilder(String.valueOf(i * max)).append("-").append((i + 1) * max).append("->").append(string.substring(i * max, (i + 1) * max)).toString());
                    i++;
                }
                LogApi.i("ACT_WebResgisterAndForget", new StringBuilder(String.valueOf(i * max)).append("-").append(string.length()).append("->").append(string.substring(i * max)).toString());
            } else {
                LogApi.i("ACT_WebResgisterAndForget", new StringBuilder(String.valueOf(0)).append("-").append(string.length()).append("->").append(string).toString());
            }
            LogApi.i("ACT_WebResgisterAndForget", "Print string end, tag=" + tag);
        }
    }

    private void requestCode(String accountId, String clientId, String nonce) throws UnsupportedEncodingException {
        // Plain-text layout: prefix1, padded account XOR prefix1, app id XOR prefix1, prefix2,
        // client id, nonce. A new random key is generated on each call, used for encryption and
        // sent as rad, so the server receives it with param.
        StringBuffer buf = new StringBuffer();
        String randomPrefix1 = randomHexPrefix();
        String randomPrefix2 = randomHexPrefix();
        String xor1 = SecurityUtil.xorStrings(padWithF(accountId, 16), randomPrefix1);
        String xor2 = SecurityUtil.xorStrings("<GET_CODE_APP_ID>", randomPrefix1);
        StringBuffer buf1 = buf.append(randomPrefix1).append(xor1).append(xor2).append(randomPrefix2).append(clientId).append(nonce);
        String password = SecurityUtil.generateRandomKey();
        String key = "<PARAM_ENCRYPTION_KEY>";
        String encrypted = SecurityUtil.encrypt(key, buf1.toString(), password);
        // Flag 0 is Base64.DEFAULT, which inserts line breaks; URL-encoding the result carries
        // them inside the query value.
        String base64Encoded = Base64.encodeToString(encrypted.getBytes("UTF-8"), 0);
        logLongString("RESULT1", encrypted);
        logLongString("RESULT2", base64Encoded);
        String url = "http://" + UTIL_Customize.getProperty("scdx_wap_ipport") + "/AppManagerSupport/getCode?rad=$rad&param=$param".replace("$rad", password).replace("$param", URLEncoder.encode(base64Encoded, "UTF-8"));
        webView.loadUrl(url);
    }

    private void requestRegister(String phone, String password, String verifyCode, String inviteCode) throws UnsupportedEncodingException {
        // Layout: prefix2, prefix1, then phone, app id and code each XOR prefix1, the two-digit
        // length of the password, password XOR prefix1, the two-digit invite length, invite XOR
        // prefix1, and prefix3. Phone, code, password and invite are padded with F to 16, 8, 16
        // and 16 characters before the XOR.
        StringBuffer buf = new StringBuffer();
        String randomPrefix1 = randomHexPrefix();
        String randomPrefix2 = randomHexPrefix();
        String randomPrefix3 = randomHexPrefix();
        String xor1 = SecurityUtil.xorStrings(padWithF(phone, 16), randomPrefix1);
        String xor2 = SecurityUtil.xorStrings("<REGISTER_APP_ID>", randomPrefix1);
        String xor3 = SecurityUtil.xorStrings(padWithF(verifyCode, 8), randomPrefix1);
        String verifyCodeLen = formatTwoDigits(password.length());
        String xor4 = SecurityUtil.xorStrings(padWithF(password, 16), randomPrefix1);
        // An invite code of sixteen F characters, which submitRegister sets when none was given,
        // gets length "00"; padWithF leaves it unchanged.
        String inviteCodeLen = !"FFFFFFFFFFFFFFFF".equals(inviteCode) ? formatTwoDigits(inviteCode.length()) : "00";
        String xor5 = SecurityUtil.xorStrings(padWithF(inviteCode, 16), randomPrefix1);
        StringBuffer buf1 = buf.append(randomPrefix2).append(randomPrefix1).append(xor1).append(xor2).append(xor3).append(verifyCodeLen).append(xor4).append(inviteCodeLen).append(xor5).append(randomPrefix3);
        String randomKey = SecurityUtil.generateRandomKey();
        String key = "<PARAM_ENCRYPTION_KEY>";
        String encrypted = SecurityUtil.encrypt(key, buf1.toString(), randomKey);
        String base64Encoded = Base64.encodeToString(encrypted.getBytes("UTF-8"), 0);
        LogApi.i("ACT_WebResgisterAndForget", "RESULT1 length=" + encrypted.length());
        LogApi.i("ACT_WebResgisterAndForget", "RESULT2 length=" + base64Encoded.length());
        String url = "http://" + UTIL_Customize.getProperty("scdx_wap_ipport") + "/AppManagerSupport/register?rad=$rad&param=$param".replace("$rad", randomKey).replace("$param", URLEncoder.encode(base64Encoded, "UTF-8"));
        webView.loadUrl(url);
    }

    private String randomHexPrefix() {
        // Takes the first four characters of a newly generated random key, so the key must be at
        // least four characters long.
        return SecurityUtil.generateRandomKey().substring(0, 4);
    }

    final void onLoginRedirect(final String url) {
        webView.stopLoading();
        Map localMap = parseParams(url);
        String phone = (String) localMap.get("phone");
        String pwd = (String) localMap.get("pwd");
        String rad = (String) localMap.get("rad");

        // The password is decrypted with rad only when both pwd and rad are present; otherwise an
        // empty string is passed on.
        final String password = !(TextUtils.isEmpty(pwd)) && !(TextUtils.isEmpty(rad))
                ? SecurityUtil.decrypt("<PARAM_DECRYPTION_KEY>", pwd, rad) : "";

        returnToLogin(phone, password);
    }

    private void returnToLogin(final String phone, final String password) {
        // -1 equals Activity.RESULT_OK. Both branches set the same result, so only phone matters:
        // with a non-empty phone the caller gets the intent with phone and pwd; otherwise no
        // result is set and the activity finishes with the default canceled result.
        final int RESULTCODE = -1;
        Intent intent = new Intent(this, ACT_Login.class);
        intent.putExtra("phone", phone);
        intent.putExtra("pwd", password);
        if ((!TextUtils.isEmpty(phone)) && (!TextUtils.isEmpty(password))) {
            setResult(RESULTCODE, intent);
        } else if (!TextUtils.isEmpty(phone)) {
            setResult(RESULTCODE, intent);
        }
        finish();
    }

    final void checkNetworkAndLoad() {
        // When offline, shows an error tips bar; when online, shows a loading bar and starts
        // NetworkCheckThread with this activity.
        if (getNetworkState() == 4) {
            networkReady = false;
            tipsBarController.showTipsBar(R.drawable.common_tips_error_icon, R.string.login_no_network, R.color.rcs_red, R.string.login_failed_msg_detail, R.color.rcs_red, true, 0);
        } else {
            networkReady = true;
            tipsBarController.showTipsProgress(R.string.loading);
            new NetworkCheckThread(this).start();
        }
    }

    final void submitRegister(String url) throws UnsupportedEncodingException {
        webView.stopLoading();
        Map localMap = parseParams(url);
        String phone = (String) localMap.get("phone");
        String password = (String) localMap.get("pwd");
        String verifyCode = (String) localMap.get("code");
        String inviteCode = (String) localMap.get("inviteCode");
        String key = "<PARAM_DECRYPTION_KEY>";
        // Password and code are decrypted with a fixed key and IV. A missing invite code becomes
        // sixteen F characters, which requestRegister recognises as no invite.
        password = SecurityUtil.decrypt(key, password, "<PARAM_DECRYPTION_IV>");
        verifyCode = SecurityUtil.decrypt(key, verifyCode, "<PARAM_DECRYPTION_IV>");
        inviteCode = !TextUtils.isEmpty(inviteCode) ? SecurityUtil.decrypt(key, inviteCode, "<PARAM_DECRYPTION_IV>") : "FFFFFFFFFFFFFFFF";
        requestRegister(phone, password, verifyCode, inviteCode);
    }

    private void initViews() {
        titleBar = ((XSPTitlebarView) findViewById(R.id.my_web_titleLayout));
        titleBar.setOnTitleBarClickEvent(titleBarListener);
        tipsBarView = ((XSWTipsBarView) findViewById(R.id.webview_tips_bar));
        tipsBarController = new XSWTipsBarController(tipsBarView);
        // Needs an extras bundle containing intent_action; any other action than the two below
        // leaves webUrl and url null.
        String intentAction = getIntent().getExtras().getString("intent_action");
        String webUrl = null;
        if (intentAction.equals("intent_action_register")) {
            titleBar.setTitle(getString(R.string.login_register));
            webUrl = "http://" + UTIL_Customize.getProperty("scdx_wap_ipport") + "/AppManagerSupport/registerNew.jsp";
            url = "http://" + UTIL_Customize.getProperty("scdx_wap_ipport") + "/AppManagerSupport/registerNew.jsp";
        } else if (intentAction.equals("intent_action_forgotpwd")) {
            titleBar.setTitle(getString(R.string.forget_password_title));
            webUrl = "http://" + UTIL_Customize.getProperty("scdx_wap_ipport") + "/AppManagerSupport/resetPwdNew.jsp";
            url = "http://" + UTIL_Customize.getProperty("scdx_wap_ipport") + "/AppManagerSupport/resetPwdNew.jsp";
        }
        webView = ((WebView) findViewById(R.id.wb));
        webView.loadUrl(webUrl);
        LogApi.d("ACT_WebResgisterAndForget", "---->intentUrl：" + webUrl);
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setBuiltInZoomControls(true);
        settings.setSupportMultipleWindows(true);
        settings.setSupportZoom(false);
        // Pages are always fetched from the network instead of the cache.
        settings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        webView.setWebViewClient(new WebPageClient(this));
    }

    final void onForgetRedirect(String url) {
        webView.stopLoading();
        // Only the phone is passed back; the null password makes returnToLogin take its phone-only
        // branch.
        String str = (String) parseParams(url).get("phone");
        returnToLogin(str, null);
    }

    private String extractQuery(String url) {
        int num = 1;
        // Returns the text between the first and second '?', or null when there is none: "a?x=1"
        // gives "x=1", "a?b?c" gives "b", and "a?" gives null because split drops the trailing
        // empty part.
        String[] arrayOfString = url.split("[?]");
        String str = null;
        if (url.length() > num && arrayOfString.length > num && arrayOfString[num] != null) {
            str = arrayOfString[num];
        }
        return str;
    }

    private Map parseParams(String url) {
        String equalsSign = "=";
        String paramsSeparator = "[&]";
        int x = 2;
        Map localMap = new HashMap();
        String queryString = extractQuery(url);
        if (queryString == null) {
            return localMap;
        }
        // Each pair splits at its first '=', so values may contain '='. A part without '=' is kept
        // with an empty value unless it is empty itself. Values are not URL-decoded, and a
        // repeated key keeps its last value. "phone=1&src=a=b&flag" gives phone "1", src "a=b" and
        // flag "".
        String[] query = queryString.split(paramsSeparator);
        String[] paramsArray = query;
        int paramsCount = paramsArray.length;
        for (int i = 0; i < paramsCount; i++) {
            String str = paramsArray[i];
            int eqIndex = str.indexOf(equalsSign);
            String[] arrayOfString = eqIndex < 0 ? new String[1] : new String[x];
            arrayOfString[0] = eqIndex < 0 ? str : str.substring(0, eqIndex);
            if (eqIndex >= 0) {
                arrayOfString[1] = str.substring(eqIndex + 1);
            }
            if (arrayOfString.length > 1) {
                localMap.put(arrayOfString[0], arrayOfString[1]);
            } else if (!(TextUtils.isEmpty(arrayOfString[0]))) {
                localMap.put(arrayOfString[0], "");
            }
        }
        return localMap;
    }

    final boolean isUrlValid(String urlAddress) {
        boolean result = false;
        HttpURLConnection connection = null;
        try {
            URL url = new URL(urlAddress);
            connection = (HttpURLConnection) url.openConnection();
            // Redirects are not followed, so only a direct 200 counts; a 3xx or other code, a
            // malformed URL or an I/O error gives false, and the connection is disconnected in
            // every case. The request blocks the calling thread, which on Android must not be the
            // main thread.
            connection.setInstanceFollowRedirects(false);
            if (connection.getResponseCode() == 200) {
                result = true;
            }
        } catch (MalformedURLException e) {
            LogApi.i("ACT_WebResgisterAndForget", "urlValidate -> " + e.getMessage());
        } catch (IOException e) {
            LogApi.i("ACT_WebResgisterAndForget", "urlValidate -> " + e.getMessage());
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }
        return result;
    }

    @Override
    protected void onCreate(Bundle paramBundle) {
        super.onCreate(paramBundle);
        setContentView(R.layout.login_activity_web_register_forgetpassword);
        initViews();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        CookieSyncManager.createInstance(this);
        // Removes every web view cookie when the activity closes, so the next page load starts
        // without them.
        CookieManager.getInstance().removeAllCookie();
    }
}
