/*
 * Routes login-widget events for the login activity by their action string. Connecting to the
 * server counts as login success, and a disconnect passes the whole intent on as the result. Login
 * start and no-network events get their own handlers, and a choose-country-code click opens
 * country selection with the widget's current country. Actions that match none of these are only
 * logged.
 */
package com.huawei.rcs.modules.login;

import android.content.Intent;

import com.huawei.rcs.log.LogApi;
import com.huawei.xs.widget.base.frame.XSEventListener;

class LoginEventListener implements XSEventListener {
    final ACT_Login loginActivity;

    LoginEventListener(ACT_Login loginActivity) {
        this.loginActivity = loginActivity;
    }

    @Override
    public void onXSEvent(Intent intent) {
        String action = intent.getAction();
        LogApi.d("ACT_Login", "get event action: " + action);
        if ("com.huawei.xs.widget.login.XSPLogin.EVENT_CONNECT_TO_SEVER".equals(action)) {
            loginActivity.onLoginSuccess();
        } else if ("com.huawei.xs.widget.login.XSPLogin.EVENT_DISCONNECT_TO_SEVER".equals(action)) {
            loginActivity.onLoginResult(intent);
        } else if ("com.huawei.xs.widget.login.XSPLogin.EVENT_STARTED_LOGIN".equals(action)) {
            loginActivity.onLoginStart();
        } else if ("com.huawei.xs.widget.login.XSPLogin.EVENT_NO_NETWORK".equals(action)) {
            loginActivity.showNoNetworkTips();
        } else if ("com.huawei.xs.widget.login.XSPLogin.EVENT_CLICK_CHOOSE_COUNTRY_CODE".equals(action)) {
            LoginNavigator
            .startCountrySelect(loginActivity, loginActivity.loginWidget.getCountry(),
                    0);
        }
    }//end onXSEvent(Intent intent)
}
