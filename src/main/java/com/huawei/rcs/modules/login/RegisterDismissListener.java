/*
 * Closes the registration activity's popup window when clicked, without picking any option.
 */
package com.huawei.rcs.modules.login;

import android.view.View;

class RegisterDismissListener implements View.OnClickListener{
    final ACT_Register registerActivity;

    RegisterDismissListener(ACT_Register registerActivity) {
        this.registerActivity = registerActivity;
    }


    @Override
    public void onClick(View v) {
    	registerActivity.popupWindow.dismiss();
    }

}
