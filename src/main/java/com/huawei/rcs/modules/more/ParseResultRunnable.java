/*
 * Handles the server reply on the system message screen: it hides the tips bar, parses the reply
 * as JSON, and starts BuildUrlTask with the returned code on success.
 */
package com.huawei.rcs.modules.more;

import android.text.TextUtils;

import com.huawei.rcs.log.LogApi;

import org.json.JSONException;
import org.json.JSONObject;

class ParseResultRunnable implements Runnable {
    final ACT_MoreSystemMessage activity;
    private final String response;

    ParseResultRunnable(ACT_MoreSystemMessage activity, String response) {
        this.activity = activity;
        this.response = response;
    }

    @Override
    public void run() {
        // The tips bar is dismissed first, so it is hidden even when parsing fails.
        activity.tipsBarController.dismiss();
        try {
            JSONObject jsonObj = new JSONObject(response);
            // getString throws JSONException when "result" or "code" is missing. The catch below
            // then logs it and no task is started.
            String result = jsonObj.getString("result");
            String code = jsonObj.getString("code");
            if (!TextUtils.isEmpty(result)
                    && !TextUtils.isEmpty(code)) {
                // Only a result of "0" together with a non-empty code starts the URL build; every
                // other reply is silently ignored.
                if (result.equals("0")) {
                    new BuildUrlTask(activity, code).execute();
                }
            }
        } catch (JSONException e) {
            LogApi.e("HTTP",
                    "JSONException " + e.getMessage());
        }
    }
}
