/*
 * Forwards a long press on the logo to ACT_Login.onClick_rcsLogo. It returns false, so the long
 * press is not reported as consumed.
 */
package com.huawei.rcs.modules.login;

import android.view.View;
import android.view.View.OnLongClickListener;

class LoginLogoLongClickListener implements OnLongClickListener {
    final ACT_Login login;
    
    LoginLogoLongClickListener(ACT_Login login) {
        this.login = login;
    }
    
    @Override
    public boolean onLongClick(View v) {
        login.onClick_rcsLogo();
        return false;
    }
}
