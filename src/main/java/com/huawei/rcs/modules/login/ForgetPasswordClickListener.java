/*
 * Handles the forgot-password tap on the login screen. Unless the set_dm_mode property is "0", it
 * shows an alert titled with the forget_password_title string. Otherwise it opens the web
 * register-and-forget page with the forgotpwd action.
 */
package com.huawei.rcs.modules.login;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import com.huawei.jialeshi.R;
import com.huawei.rcs.common.UTIL_Customize;

class ForgetPasswordClickListener implements View.OnClickListener {

    final ACT_Login loginActivity;

    ForgetPasswordClickListener(ACT_Login loginActivity) {
        this.loginActivity = loginActivity;
    }

    public void onClick(View v) {
        if (!TextUtils.equals("0",  UTIL_Customize.getProperty("set_dm_mode"))) {
            loginActivity.showAlertDialog(loginActivity.mContext.getString(R.string.forget_password_title));
        } else {
            // With set_dm_mode set to "0" and any customVersion other than "1", the tap does
            // nothing.
            if ("1".equals(loginActivity.customVersion)) {
                Intent intent = new Intent(loginActivity.mContext, ACT_WebResgisterAndForget.class);
                intent.putExtra("intent_action", "intent_action_forgotpwd");
                loginActivity.mContext.startActivityForResult(intent, 456);
            }
        }
    }

}
