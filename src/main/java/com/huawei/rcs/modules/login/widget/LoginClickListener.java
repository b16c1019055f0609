/*
 * Click handler for the login button that logs the click, hides the soft keyboard for the owning
 * view and calls tryToLogin. All checks and the actual login start happen in tryToLogin.
 */
package com.huawei.rcs.modules.login.widget;

import android.view.View;

import com.huawei.rcs.log.LogApi;
import com.huawei.xs.widget.base.util.KeyboardUtil;

/**
 * 登陆界面的登陆按钮监听器
 * 
 */
class LoginClickListener implements View.OnClickListener {

    final XSPLogin owner;

    LoginClickListener(XSPLogin owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        LogApi.d(this.owner.logTag, "onClick_login()........");
        KeyboardUtil.hideKeyboard(this.owner);
        this.owner.tryToLogin();
    }
}
