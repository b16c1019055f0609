/*
 * Handles confirmation of a request for a new code: it logs the country code and username, then
 * moves the registration activity to the verification-code step.
 */
package com.huawei.rcs.modules.login;

import android.view.View;

import com.huawei.rcs.log.LogApi;
import com.huawei.rcs.modules.login.flow.RegisterHttpHelper;
import com.huawei.xs.component.base.widegt.XSPAlertDialog;

class RegisterResendCodeListener implements View.OnClickListener {
    final ACT_Register registerActivity;
    private final XSPAlertDialog dialog;
    
    RegisterResendCodeListener(ACT_Register registerActivity,
            XSPAlertDialog dialog) {
        this.registerActivity = registerActivity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        LogApi.d("ACT_Register",
                "get identification code mCountryCode"
                        + "==" + registerActivity.countryCode
                        + " mUsername" + "==" + registerActivity.username);
        // The step is shown before the dialog closes, and the username is handed to the shared
        // RegisterHttpHelper as the phone number afterwards.
        registerActivity.showIdentificationCodeStep();
        dialog.dismiss();
        RegisterHttpHelper.getInstance().setPhoneNumber(
                registerActivity.username);
    }
}
