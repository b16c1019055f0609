/*
 * Sends the stored phone number and verification code to the Checkvcode endpoint as a GET request,
 * and reports the outcome under operation type 1.
 */
package com.huawei.rcs.modules.login.flow;

import android.net.Uri;

import java.io.IOException;

import org.apache.http.HttpResponse;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.methods.HttpGet;

class CheckVcodeTask implements Runnable {

    final RegisterHttpHelper helper;

    CheckVcodeTask(RegisterHttpHelper helper) {
        this.helper = helper;
    }

    public void run() {
        this.helper.initHttpClient();
        StringBuilder url = new StringBuilder(this.helper.buildRequestUrl("Checkvcode"));
        // Uri.encode percent-escapes reserved characters, so a value such as 12&3 goes out as
        // 12%263 and cannot add query parameters.
        url.append("?phonenum=").append(Uri.encode(this.helper.phoneNumber));
        url.append("&vcode=").append(Uri.encode(this.helper.verifyCode));
        HttpGet get = new HttpGet(url.toString());
        try {
            HttpResponse resp = this.helper.httpClient.execute(get);
            this.helper.handleHttpResponse(1, resp);
        } catch (ClientProtocolException e1) {
            this.helper.handleException(1, e1);
        } catch (IOException e) {
            this.helper.handleException(1, e);
        } finally {
            this.helper.releaseHttpClient();
        }
    }

}
