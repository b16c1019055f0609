package com.huawei.rcs.modules.login.widget;

import android.view.View;

import com.huawei.rcs.common.widget.XSWInputBox.OnInputContentChangeListener;

/**
 * Each edit of the account or password re-checks whether the login button may be pressed.
 */
class InputChangeListener implements OnInputContentChangeListener {

    final XSPLogin owner;

    InputChangeListener(XSPLogin owner) {
        this.owner = owner;
    }

    @Override
    public void onContentChanged(View view, String content) {
        owner.updateLoginButton();
    }
}
