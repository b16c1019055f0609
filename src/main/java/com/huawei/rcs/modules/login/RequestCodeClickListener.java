/*
 * Handles the dialog control that requests a reset-password verification code. It logs the country
 * code and username, shows the identification code fragment and dismisses the dialog. It then asks
 * ProvisionApi for the code, using the forget password activity's countryCode and username.
 */
package com.huawei.rcs.modules.login;

import android.view.View;

import com.huawei.rcs.log.LogApi;
import com.huawei.rcs.provision.ProvisionApi;
import com.huawei.xs.component.base.widegt.XSPAlertDialog;

// 统一发送验证码
class RequestCodeClickListener implements View.OnClickListener {

	private final XSPAlertDialog dialog;

	final ACT_LoginForgetPassword forgetPasswordActivity;

	RequestCodeClickListener(
			ACT_LoginForgetPassword forgetPasswordActivity,
			XSPAlertDialog dialog) {
		super();
		this.forgetPasswordActivity = forgetPasswordActivity;
		this.dialog = dialog;
	}

	@Override
	public void onClick(View v) {
		LogApi.d("ACT_LoginForgetPassword", "get identification code mCountryCode=="
				+ forgetPasswordActivity.countryCode + " mUsername=="
				+ forgetPasswordActivity.username);
		forgetPasswordActivity.showIdentificationFragment();
		dialog.dismissDialog();
		ProvisionApi api = new ProvisionApi(forgetPasswordActivity
				.getApplicationContext());
		// The result is only logged. The fragment is already on screen before this request runs,
		// whatever it returns.
		int result = api.requestVeriyCodeForResetPwd(
				forgetPasswordActivity.countryCode, forgetPasswordActivity.username);
		LogApi.d("ACT_LoginForgetPassword", "Get identification code result==" + result);
	}
}
