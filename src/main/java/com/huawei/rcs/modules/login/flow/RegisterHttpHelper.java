/*
 * Drives a three-step account registration over HTTPS: request a verification code for a phone
 * number, check that code, then create the account with a password. Each setter stores its value
 * and queues the matching task on one worker thread, so requests run one at a time in call order
 * and read the shared fields when they run. The tasks share the httpClient field, creating it when
 * absent and shutting it down afterwards. Every outcome becomes a (type, result) message for the
 * handler, which calls the callback; types 0, 1 and 2 name the steps, and result 1 marks every
 * local failure.
 */
package com.huawei.rcs.modules.login.flow;

import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import com.huawei.rcs.common.UTIL_Customize;
import com.huawei.rcs.log.LogApi;
import com.huawei.xs.widget.base.util.HttpClientFactory;

import java.io.IOException;
import java.util.Arrays;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.HttpStatus;
import org.apache.http.StatusLine;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.util.EntityUtils;

public class RegisterHttpHelper {

    /**
     * Read on the handler's thread when a message arrives; null means results are discarded.
     */
    RegisterResultCallback callback;
    String phoneNumber;
    String verifyCode;
    /**
     * Shared by the tasks; it is null between runs after releaseHttpClient and is rebuilt on
     * demand by initHttpClient.
     */
    DefaultHttpClient httpClient;
    /**
     * A single worker thread, so queued tasks never overlap and only one request uses the shared
     * client at a time.
     */
    private ExecutorService executor;
    private String password;
    /**
     * One reusable Runnable per step; queuing a step twice runs it twice, with whatever field
     * values exist at each run.
     */
    private final Runnable getVcodeTask = new GetVcodeTask(this);
    private final Runnable checkVcodeTask = new CheckVcodeTask(this);
    private final Runnable createAccountTask = new CreateAccountTask(this);
    /**
     * The no-argument Handler constructor binds to the looper of the thread creating the helper,
     * which is the first caller of getInstance, so results are delivered there and that thread
     * needs a looper.
     */
    private final Handler handler = new RegisterHandler(this);

    /**
     * Builds the client eagerly so that the first task finds it ready; only the holder calls this
     * constructor.
     */
    RegisterHttpHelper() {
        initHttpClient();
        initExecutor();
    }

    public static RegisterHttpHelper getInstance() {
        return RegisterHttpHelperHolder.instance;
    }

    final String buildRequestUrl(String operate) {
        StringBuilder url = new StringBuilder("https://");
        url.append(UTIL_Customize.getProperty("login_register_url_ip")).append(":")
                .append(UTIL_Customize.getProperty("login_registre_url_port")).append("/").append(operate);

        return url.toString();
    }

    final void initHttpClient() {
        // Does nothing while a client exists. The port comes from the same property the URL uses,
        // and Integer.parseInt throws NumberFormatException if that value is not a decimal number.
        if (httpClient == null) {
            String port = UTIL_Customize.getProperty("login_registre_url_port");
            int portVal = Integer.parseInt(port);
            httpClient = HttpClientFactory.createHttpClient(portVal);
        }
    }

    /**
     * Expects a client to exist. Setting the field to null makes the next task build a new client.
     */
    final void releaseHttpClient() {
        httpClient.getConnectionManager().shutdown();
        httpClient = null;
    }

    private void initExecutor() {
        if (executor == null) {
            executor = Executors.newSingleThreadExecutor();
        }
    }

    public void setCallback(RegisterResultCallback callback) {
        this.callback = callback;
    }

    /**
     * The steps are not chained here: each setter queues its request at once, whatever the earlier
     * steps returned.
     */
    public void setPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
        executor.execute(getVcodeTask);
    }

    public void setVerifyCode(String verifyCode) {
        this.verifyCode = verifyCode;
        executor.execute(checkVcodeTask);
    }

    public void setPassword(String password) {
        this.password = password;
        executor.execute(createAccountTask);
    }

    /**
     * Uses the values held when the task runs, each one escaped; phone 13800000000, code 1234 and
     * password a<b give the element <pwd>a&lt;b</pwd>. A null field is joined in as the text null.
     */
    final String buildCreateAccountXml() {
        String phoneNumberTag = "<phonenum>" + escapeXml(phoneNumber) + "</phonenum>";
        String vcodeNumberTag = "<vcode>" + escapeXml(verifyCode) + "</vcode>";
        String pwdTag = "<pwd>" + escapeXml(password) + "</pwd>";
        String lastTags = "<appType>0</appType><expensesMeal>0</expensesMeal>";
        StringBuilder content = new StringBuilder();
        content.append("<?xml version=\"1.0\" encoding=\"UTF-8\" ?><createAccountParam>");
        content.append(phoneNumberTag).append(vcodeNumberTag).append(pwdTag).append(lastTags);
        content.append("</createAccountParam>");
        return content.toString();
    }

    // Escapes markup characters so user input cannot alter the request document
    private static String escapeXml(String value) {
        return value == null ? null : TextUtils.htmlEncode(value);
    }

    /**
     * Takes the text between the first <status> and the first </status> and parses it as an
     * integer, so a body of <r><status>0</status></r> gives 0. If either tag is missing, it logs
     * and returns 1.
     */
    private int parseStatusCode(String content) {
        String startTag = "<status>";
        String endTag = "</status>";
        int resusltCode = 1;
        int startIndex = content.indexOf(startTag);
        int endIndex = content.indexOf(endTag);

        if ((startIndex != -1) && (endIndex != -1)) {
            String stateString = content.substring(startIndex + startTag.length(), endIndex);
            resusltCode = Integer.parseInt(stateString);
        } else {
            LogApi.e("RegisterHttpHelper", "getResusltCodeFromResponse invalid message body");
        }

        return resusltCode;
    }

    /**
     * Runs on the worker thread. A non-200 status or a missing entity reports 1 without reading
     * any body. Otherwise the whole body is read as a string, logged, and its status value
     * reported. An IOException while reading goes back to the task, which reports it through
     * handleException.
     */
    void handleHttpResponse(int type, HttpResponse resp) throws IOException {
        String tag = "RegisterHttpHelper";
        String tmpResult = null;

        StatusLine status = resp.getStatusLine();
        int statusCode = status.getStatusCode();
        if (statusCode != HttpStatus.SC_OK) {
            LogApi.e(tag, "handleHttpResponse operateType: " + type + " statusCode != HttpStatus.SC_OK");
            notifyResult(type, 1);
            return;
        }

        HttpEntity entity = resp.getEntity();

        if (entity == null) {
            LogApi.e(tag, "handleHttpResponse operateType: " + type + " resp.getEntity() == null");
            notifyResult(type, 1);
            return;
        }

        tmpResult = EntityUtils.toString(entity);
        LogApi.d(tag, "handleHttpResponse operateType: " + type + " result=" + tmpResult);
        notifyResult(type, parseStatusCode(tmpResult));
    }

    void handleException(int type, Exception e) {
        String tag = "RegisterHttpHelper";
        // Every exception maps to result 1, so the callback cannot tell it apart from a non-200
        // reply or a body whose status is 1.
        int errResultCode = 1;
        notifyResult(type, errResultCode);
        LogApi.e(tag, Arrays.toString(e.getStackTrace()));
        LogApi.e(tag, e.getMessage());
    }

    private void notifyResult(int type, int resultCode) {
        // The int result is boxed into an Integer in obj, which RegisterHandler casts back;
        // sendMessage hands the message to the handler's looper thread.
        Message msg = new Message();
        msg.what = type;
        msg.obj = resultCode;
        handler.sendMessage(msg);
    }

}
