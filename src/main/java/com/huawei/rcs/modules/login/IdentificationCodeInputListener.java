/*
 * Re-evaluates the owning fragment's next button on every edit of the code input box. The entered
 * text itself is never read here.
 */
package com.huawei.rcs.modules.login;

import android.view.View;

import com.huawei.rcs.common.widget.XSWInputBox.OnInputContentChangeListener;

class IdentificationCodeInputListener implements OnInputContentChangeListener {
    final FRA_RegisterInputIdentificationcode owner;
    
    IdentificationCodeInputListener(FRA_RegisterInputIdentificationcode owner) {
        this.owner = owner;
    }
    @Override
    public void onContentChanged(View v, String contnet) {
        owner.updateNextButton();
    }
}
