/*
 * Builds a signed query URL for a gift page and loads it into the system message activity's web
 * view. The work runs in the background through AsyncTask: doInBackground calls buildUrl, and
 * onPostExecute passes the URL to loadUrl on the UI thread. buildUrl reads the last logged-in
 * user's name and password and masks them with a short random key. It joins these fields with the
 * caller's code, encrypts the whole string, then Base64-encodes and URL-encodes it into the query.
 * The code passed in is the one that ParseResultRunnable reads from a successful server reply.
 */
package com.huawei.rcs.modules.more;

import com.huawei.rcs.common.UTIL_Customize;
import android.os.AsyncTask;
import android.text.TextUtils;
import android.util.Base64;

import com.huawei.rcs.log.LogApi;
import com.huawei.rcs.login.LoginApi;
import com.huawei.rcs.login.UserInfo;
import com.huawei.rcs.modules.login.ACT_WebResgisterAndForget;
import com.huawei.xs.widget.base.util.SecurityUtil;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

class BuildUrlTask extends AsyncTask<Void, Void, String> {
    final ACT_MoreSystemMessage activity;
    private String code = "";

    public BuildUrlTask(ACT_MoreSystemMessage activity, String code) {
        super();
        this.activity = activity;
        this.code = code;
    }

    /**
     * Returns the full URL, or an empty string if UTF-8 encoding fails. loadUrl treats the empty
     * string as "do nothing".
     */
    protected String buildUrl(Void... params) {
        StringBuffer result = new StringBuffer();
        String userName = LoginApi.getLastUserName();

        UserInfo userInfo = LoginApi.getUserInfo(userName);

        // Each of these three values is the first four characters of a fresh random key. noticeMd5
        // is also the XOR mask for the account, service id and password below.
        String noticeMd5 = SecurityUtil.generateRandomKey()
                .substring(0, 4);
        String signNonce = SecurityUtil.generateRandomKey()
                .substring(0, 4);
        String skey = SecurityUtil.generateRandomKey()
                .substring(0, 4);

        // The user name is padded to 16 with padWithF before it is XORed with noticeMd5.
        String account = SecurityUtil.xorStrings(
                ACT_WebResgisterAndForget.padWithF(userName,
                        16),
                noticeMd5);
        String svcId = SecurityUtil.xorStrings("SERVICE_ID_PLACEHOLDER",
                noticeMd5);
        // The length is taken from the unpadded password, before padWithF pads it to 16 for the
        // XOR below.
        String psswdLen = ACT_WebResgisterAndForget
                .formatTwoDigits(userInfo.password.length());
        String password = SecurityUtil.xorStrings(ACT_WebResgisterAndForget
                .padWithF(userInfo.password, 16), noticeMd5);
        // The field order here is the layout the receiving side parses. signNonce comes first,
        // then the fixed "HW01" marker, the mask, the masked fields, skey, and finally the
        // server-issued code.
        result.append(signNonce).append("HW01")
                .append(noticeMd5).append(account)
                .append(svcId).append(psswdLen)
                .append(password).append(skey)
                .append(code);
        // This full-length random key is the third argument to encrypt. It is also sent in clear
        // as the rad query parameter.
        String rad = SecurityUtil.generateRandomKey();

        String resultEnd = SecurityUtil.encrypt("REQUEST_KEY_PLACEHOLDER",
                result.toString(), rad);

        String paramString = "";
        try {
            paramString = Base64
                    .encodeToString(
                            resultEnd.getBytes("UTF-8"),
                            Base64.DEFAULT);
            ACT_WebResgisterAndForget.logLongString("GIFT1", resultEnd);
            ACT_WebResgisterAndForget.logLongString("GIFT2", paramString);
            // replace is applied to the path literal before the host is prepended. The Base64 text
            // is URL-encoded because Base64.DEFAULT can emit '+', '/', '=' and line breaks.
            String urlRegister = "http://" + UTIL_Customize.getProperty("scdx_wap_ipport") + "/AppManagerSupport/queryGiftNewHW?rad=$rad&param=$param".replace("$rad", rad)
                    .replace("$param", URLEncoder.encode(paramString, "UTF-8"));

            return urlRegister;
        } catch (UnsupportedEncodingException e1) {
            LogApi.e(activity.logTag,
                    "UnsupportedEncodingException "
                            + e1.getMessage());
        }

        return "";
    }

    /**
     * An empty URL, which is what the encoding-failure path returns, leaves the tips bar and web
     * view untouched.
     */
    protected void loadUrl(String appUrl) {
        if (!TextUtils.isEmpty(appUrl)) {
            activity.tipsBarController.dismiss();
            activity.webView.loadUrl(appUrl);
        }
    }

    @Override
    protected String doInBackground(Void... params) {
        return buildUrl(params);
    }

    @Override
    protected void onPostExecute(String result) {
        loadUrl(result);
    }
}
