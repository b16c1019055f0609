/*
 * Handles the register tap on the login screen. Unless set_dm_mode is "0", it shows an alert
 * titled with the login_register string. Otherwise, when customVersion is "1", it opens the web
 * register-and-forget page with the register action.
 */
package com.huawei.rcs.modules.login;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import com.huawei.jialeshi.R;
import com.huawei.rcs.common.UTIL_Customize;
import com.huawei.rcs.log.LogApi;

class RegisterClickListener implements View.OnClickListener {

    final ACT_Login loginActivity;

    RegisterClickListener(ACT_Login loginActivity) {
        this.loginActivity = loginActivity;
    }

    public void onClick(View v) {
        LogApi.d("ACT_Login", "onClick_main_register()........");


        if (!TextUtils.equals("0",  UTIL_Customize.getProperty("set_dm_mode"))) {
            loginActivity.showAlertDialog(loginActivity.mContext.getString(R.string.login_register));
        } else {
            if ("1".equals(loginActivity.customVersion)) {
                Intent intent = new Intent(loginActivity.mContext, ACT_WebResgisterAndForget.class);
                intent.putExtra("intent_action", "intent_action_register");
                // 123 is the request code the activity result comes back under;
                // ForgetPasswordClickListener uses 456 for the same page.
                loginActivity.mContext.startActivityForResult(intent, 123);
            }
        }
    }

}
