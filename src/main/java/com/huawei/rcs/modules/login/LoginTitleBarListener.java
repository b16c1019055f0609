/*
 * Handles title bar clicks for ACT_Login. Only the left button acts, by cancelling the login;
 * title and right clicks are ignored.
 */
package com.huawei.rcs.modules.login;

import android.view.View;

import com.huawei.xs.component.base.widegt.TitleBarClickListener;

class LoginTitleBarListener implements TitleBarClickListener {
    final ACT_Login login;

    LoginTitleBarListener(ACT_Login login) {
        this.login = login;
    }

    @Override
    public void onTitleClick(View v) {
    }

    @Override
    public void onRightClick(View v) {
    }

    @Override
    public void onLeftClick(View v) {
        login.cancelLogin();
    }
}
