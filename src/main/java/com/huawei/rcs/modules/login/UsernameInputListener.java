/*
 * Re-evaluates the owner's next button on every change to the username input. The text itself is
 * never read here.
 */
package com.huawei.rcs.modules.login;

import android.view.View;

import com.huawei.rcs.common.widget.XSWInputBox.OnInputContentChangeListener;

class UsernameInputListener implements OnInputContentChangeListener {
    final FRA_RegisterInputUsername owner;

    UsernameInputListener(FRA_RegisterInputUsername owner) {
        this.owner = owner;
    };

    @Override
    public void onContentChanged(View v, String contnet) {
        owner.updateNextButton();
    }
}
