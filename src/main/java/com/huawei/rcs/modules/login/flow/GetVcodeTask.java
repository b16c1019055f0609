/*
 * Asks for a verification code for the stored phone number with a GET request to the Getvcode
 * endpoint, and reports the outcome under operation type 0.
 */
package com.huawei.rcs.modules.login.flow;

import android.net.Uri;

import java.io.IOException;

import org.apache.http.HttpResponse;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.methods.HttpGet;

class GetVcodeTask implements Runnable {

    final RegisterHttpHelper helper;

    GetVcodeTask(RegisterHttpHelper helper) {
        this.helper = helper;
    }

    public void run() {
        // On the first run this reuses the client built by the helper's constructor. Later runs
        // create a new client, because every run releases it.
        helper.initHttpClient();
        StringBuilder url = new StringBuilder(this.helper.buildRequestUrl("Getvcode"));
        url.append("?phonenum=").append(Uri.encode(this.helper.phoneNumber));
        HttpGet get = new HttpGet(url.toString());
        try {
            HttpResponse resp = this.helper.httpClient.execute(get);
            // A non-200 reply, or a body without a status tag, reaches the callback as result 1.
            this.helper.handleHttpResponse(0, resp);
        } catch (ClientProtocolException e1) {
            this.helper.handleException(0, e1);
        } catch (IOException e) {
            this.helper.handleException(0, e);
        } finally {
            this.helper.releaseHttpClient();
        }
    }

}
