/*
 * Posts the create-account XML body to the createAccount endpoint and reports the outcome under
 * operation type 2.
 */
package com.huawei.rcs.modules.login.flow;

import java.io.IOException;
import java.io.UnsupportedEncodingException;

import org.apache.http.HttpResponse;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.entity.StringEntity;

class CreateAccountTask implements Runnable {
    final RegisterHttpHelper helper;

    CreateAccountTask(RegisterHttpHelper helper) {
        this.helper = helper;
    }

    public void run() {
        this.helper.initHttpClient();
        HttpPost post = new HttpPost(this.helper.buildRequestUrl("createAccount"));
        try {
            StringEntity se = new StringEntity(this.helper.buildCreateAccountXml());
            // The text/xml content type marks the body as the XML document built by the helper.
            post.setHeader("Content-Type", "text/xml");
            post.setEntity(se);
            HttpResponse response = this.helper.httpClient.execute(post);
            this.helper.handleHttpResponse(2, response);
        } catch (UnsupportedEncodingException e) {
            this.helper.handleException(2, e);
        } catch (ClientProtocolException e1) {
            this.helper.handleException(2, e1);
        } catch (IOException e) {
            this.helper.handleException(2, e);
        } finally {
            this.helper.releaseHttpClient();
        }
    }
    
}
