/*
 * Second page of the flow. It takes the JSON body built by page 1, adds the prefixed confirm
 * password, and sends a POST for registration or a PUT for reset, chosen by comparing fromType
 * with the register label. On success it finishes page 1 and the login screen through their static
 * accessors, then starts a fresh login screen with the phone and password for auto-login. On
 * failure it re-enables the next button and shows the message.
 */
package com.huawei.rcs.modules.login.activity;

import android.content.Intent;

import com.huawei.jialeshi.R;
import com.huawei.rcs.caasomp.CaasOmpCfg;
import com.huawei.rcs.log.LogApi;
import com.huawei.rcs.modules.login.ACT_Login;
import com.huawei.rcs.modules.login.omp.OmpConfigIds;
import com.huawei.xs.widget.base.util.JsonUtil;

import org.json.JSONObject;

public class ACT_MainRegisterOrResetPager2 extends ACT_MainAccountManagerBase {
	
	private String fromType = "";	
	private JSONObject requestBody;

	/**
	 * Strips a leading "+86" before passing the phone on; for example "+86123" becomes "123",
	 * while other numbers pass unchanged.
	 */
	private void relaunchLogin() {
		ACT_MainRegisterOrResetPager1.getCurrentActivity().finish();
		ACT_Login.getCurrentActivity().finish();
		Intent intent = new Intent(mContext, ACT_Login.class);
		intent.putExtra("pwd", confirmInput.getInputContent());
		String phone = requestBody.optString("number");
		if (phone.startsWith("+86")) {
			phone = phone.substring(3);
		}
		intent.putExtra("phone", phone);
		intent.putExtra("KEY_FOR_AUTO_LOGIN", true);
		startActivity(intent);
		finish();
	}

	@Override
	protected void onRequestFailed(int type, String msg) {
		LogApi.i("ACT_MainRegisterOrResetPager2", "report failed, failed msg = " + msg);
		nextButton.setEnabled(true);
		tipsBarController.showErrorTipsBar(msg);
	}
	
	@Override
	protected void onRequestSucceeded(int type, JSONObject body) {
		LogApi.i("ACT_MainRegisterOrResetPager2", "report successed! Start to login pager, type = " + type);		
		relaunchLogin();
	}
	
	@Override
	protected void submit() {
		// Disabled to block duplicate submits. Only onRequestFailed re-enables it, because success
		// leaves this page.
		nextButton.setEnabled(false);
		
		JsonUtil.putString(requestBody, "password",
				addCustomPrefix(confirmInput.getInputContent()));
		
		if (fromType.equals(getString(R.string.login_register))) {
			// 注册
			tipsBarController
					.showTipsProgress(R.string.main_register_registering);
			sendRequest(CaasOmpCfg.EN_OMP_CFG_METHOD_POST, OmpConfigIds.regAppUser, appUserUrl, requestBody);
		} else {
			// 重置密码
			tipsBarController.showTipsProgress(R.string.main_register_post_request);
			sendRequest(CaasOmpCfg.EN_OMP_CFG_METHOD_PUT, OmpConfigIds.resetPassword, resetPwdUrl, requestBody);
		}
	}

	@Override
	protected void initDatas() {
		super.initDatas();
		
		fromType = getIntent().getStringExtra("PARAM_KYE_FROM");
		
		titleBar.setTitle(fromType + "(2/2)");

		requestBody = JsonUtil.parseObject(getIntent().getStringExtra("PARAM_KEY_REQUEST_BODY"));
	}
	
}
