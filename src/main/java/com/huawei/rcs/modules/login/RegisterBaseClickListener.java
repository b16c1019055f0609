/*
 * Validates before moving on. checkInput returns an error text, which is shown when non-empty; an
 * empty or null result lets goNext run.
 */
package com.huawei.rcs.modules.login;

import android.text.TextUtils;
import android.view.View;
import android.view.View.OnClickListener;

class RegisterBaseClickListener implements OnClickListener {
    final FRA_RegisterBase base;
    
    RegisterBaseClickListener(FRA_RegisterBase base) {
        this.base = base;
    }
    
    @Override
    public void onClick(View v) {
        String input = base.checkInput();
        if (!TextUtils.isEmpty(input)) {
            base.showError(input);
        } else {
            base.goNext();
        }
    }
}
