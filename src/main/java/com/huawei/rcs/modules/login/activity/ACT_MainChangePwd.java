/*
 * Password change screen built on the shared form: it adds a read-only account line and an
 * old-password box. submit passes both passwords through addCustomPrefix and sends them as a PUT
 * request of type modifyPassword. A success response logs the user out and relaunches the app. A
 * failure re-enables the next button that submit disabled and shows the error text.
 */
package com.huawei.rcs.modules.login.activity;

import android.text.InputType;
import android.text.TextUtils;

import com.huawei.jialeshi.R;
import com.huawei.rcs.caasomp.CaasOmpCfg;
import com.huawei.rcs.common.widget.XSPInfoItemView;
import com.huawei.rcs.common.widget.XSWInputBox;
import com.huawei.rcs.contact_sync.ContactSyncApi;
import com.huawei.rcs.log.LogApi;
import com.huawei.rcs.login.LoginApi;
import com.huawei.rcs.modules.login.omp.OmpConfigIds;
import com.huawei.rcs.modules.main.MainLauncher;
import com.huawei.xs.widget.base.util.JsonUtil;
import com.huawei.xs.widget.push.registration.PushManager;

import org.json.JSONObject;

public class ACT_MainChangePwd extends ACT_MainAccountManagerBase {

	private XSPInfoItemView accountInfoView;
	private XSWInputBox oldPwdInput;

	protected String logTag = "";

	private void finishOnLogout() {
		LogApi.i("ACT_CustomChangePassword", "finishOnLogouted");
		// 注销手机push
		PushManager.disablePushAsync();
		// 退出信令登录以及通讯录同步
		LoginApi.logout();
		ContactSyncApi.terminateSync(1);
		MainLauncher.relaunch(mContext);
	}

	private String getUserName() {
		// Reads the last logged-in user's name and drops a leading "+86", so "+8612345" is shown
		// as "12345"; an empty or null name is returned as is.
		String userName = LoginApi.getUserInfo(LoginApi.getLastUserName()).username;
		if (!TextUtils.isEmpty(userName) && userName.startsWith("+86")) {
			LogApi.i("ACT_CustomChangePassword", "getUserName -> userName not empty and start with +86");
			userName = userName.substring(3);
		}
		return userName;
	}

	@Override
	protected void onRequestFailed(int requestType, String failedTitle) {
		// submit disabled the button while the request was pending, so it is restored here to
		// allow a retry.
		nextButton.setEnabled(true);
		tipsBarController.showErrorTipsBar(failedTitle);
	}

	@Override
	protected void onRequestSucceeded(int requestType, JSONObject bodyMsg) {
		finishOnLogout();
	}

	@Override
	protected boolean isInputComplete() {
		// old pwd input identify old pwd is input or not
		boolean oldPwdInputted = !TextUtils.isEmpty(oldPwdInput
				.getInputContent());

		// Next stays disabled until the old-password box and both new-password boxes hold text.
		if (oldPwdInputted) {
			return super.isInputComplete();
		}
		return false;
	}

	@Override
	protected void submit() {

		// check old pwd and new pwd
		String oldPwd = oldPwdInput.getInputContent();
		String newPwd = confirmInput.getInputContent();
		// Compares against the confirmation box, which validateForm has already made equal to the
		// first new-password box; an unchanged password stops here without sending a request.
		if (TextUtils.equals(oldPwd, newPwd)) {
			tipsBarController.showErrorTipsBar(R.string.more_reset_passwd_not_change);
			return;
		}
		nextButton.setEnabled(false);
		tipsBarController.showTipsProgress(R.string.main_register_post_request);

		JSONObject jsonBody = new JSONObject();
		JsonUtil.putString(jsonBody, "oldPassword", addCustomPrefix(oldPwdInput.getInputContent()));
		JsonUtil.putString(jsonBody, "newPassword", addCustomPrefix(confirmInput.getInputContent()));

		sendRequest(CaasOmpCfg.EN_OMP_CFG_METHOD_PUT,
				OmpConfigIds.modifyPassword, changePwdUrl, jsonBody);
	}

	@Override
	protected void initDatas() {
		super.initDatas();

		accountInfoView.setNoteTxt(getUserName());
		// The old-password box always gets a text keyboard, whatever pwdRegularType sets for the
		// new-password boxes.
		oldPwdInput
				.setInputType(InputType.TYPE_CLASS_TEXT
						| InputType.TYPE_TEXT_VARIATION_PASSWORD);
	}

	@Override
	protected void initViews() {
		super.initViews();

		// Inflated into accountLayout after super.initViews has found that layout, and before the
		// lookups below, which need the inflated views.
		accountLayout.addView(getLayoutInflater().inflate(
				R.layout.change_password_input_account_pwd, null));

		accountInfoView = (XSPInfoItemView) findViewById(R.id.change_password_show_account);
		oldPwdInput = (XSWInputBox) findViewById(R.id.change_password_input_old_password_inputbox);
		// The old password also decides whether the next button is enabled (isInputComplete).
		oldPwdInput.setOnInputContentChangeListener(this);
		titleBar.setTitle(getString(R.string.str_more_my_information_006_passwd));
	}

}
