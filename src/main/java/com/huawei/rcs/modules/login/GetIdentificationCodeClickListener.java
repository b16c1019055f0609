/*
 * Confirms a request for a password-reset code. It switches the forget-password screen to the
 * code-entry fragment, closes the dialog, and then asks the provisioning API to send a
 * verification code for the activity's country code and user name.
 */
package com.huawei.rcs.modules.login;

import android.view.View;

import com.huawei.rcs.log.LogApi;
import com.huawei.rcs.provision.ProvisionApi;
import com.huawei.xs.component.base.widegt.XSPAlertDialog;

class GetIdentificationCodeClickListener implements View.OnClickListener {

    final ACT_LoginForgetPassword forgetPasswordActivity;

    private final XSPAlertDialog dialog;

    GetIdentificationCodeClickListener(ACT_LoginForgetPassword forgetPasswordActivity, XSPAlertDialog dialog) {
        this.forgetPasswordActivity = forgetPasswordActivity;
        this.dialog = dialog;
    }

    public void onClick(View v) {
        LogApi.d("ACT_LoginForgetPassword", "get identification code mCountryCode==" + forgetPasswordActivity.countryCode + " mUsername==" + forgetPasswordActivity.userName);
        forgetPasswordActivity.showIdentificationCodeFragment();
        dialog.dismiss();
        // The request runs after the screen has already switched, and its int result is only
        // logged, so the fragment change stays in place whatever the request returns.
        ProvisionApi pApi = new ProvisionApi(forgetPasswordActivity.getApplicationContext());
        int result = pApi.requestVeriyCodeForResetPwd(forgetPasswordActivity.countryCode, forgetPasswordActivity.userName);
        LogApi.d("ACT_LoginForgetPassword", "Get identification code result==" + result);
    }

}
