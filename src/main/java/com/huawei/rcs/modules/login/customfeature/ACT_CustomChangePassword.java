/*
 * Change-password screen. Besides the two new-password boxes it shows the current account and asks
 * for the old password, and it puts the account, the old password and the new password after the
 * modify command in the SMS. The screen stays open after the SMS app opens. When the user returns,
 * onResume logs out, turns off auto login and push, stops contact sync and copies the last log,
 * once per sent message.
 */
package com.huawei.rcs.modules.login.customfeature;

import android.text.InputType;
import android.text.TextUtils;
import android.util.Log;

import com.huawei.jialeshi.R;
import com.huawei.rcs.common.UTIL_Customize;
import com.huawei.rcs.common.widget.XSPInfoItemView;
import com.huawei.rcs.common.widget.XSWInputBox;
import com.huawei.rcs.contact_sync.ContactSyncApi;
import com.huawei.rcs.log.LogApi;
import com.huawei.rcs.login.LoginApi;
import com.huawei.rcs.login.LoginCfg;
import com.huawei.xs.widget.push.registration.PushManager;

/**  
* @Description: 修改密码界面
* 
*/
public class ACT_CustomChangePassword extends ACT_CustomBase {

	/**
	 * Set by sendSms and checked in onResume. It is cleared there, so forceLogout runs only once
	 * per sent SMS.
	 */
	private boolean logoutPending = false;
	protected String command = "";
	private XSPInfoItemView accountInfoItem;
	private XSWInputBox oldPasswordInput;

	/**
	 * Left empty so the activity does not finish after Next, which lets onResume run the logout
	 * when the user comes back.
	 */
	@Override
	protected void onNextDone() {
	}

	@Override
	protected void bindEvents() {
		super.bindEvents();

		// The old-password box shares the base listener, so typing in it also updates the Next
		// button.
		oldPasswordInput.setOnInputContentChangeListener(super.inputChangeListener);
	}

	@Override
	protected boolean isInputComplete(){
		// The old password must be non-empty as well as both new-password boxes; validateInputs
		// never checks it.
		String oldPwd = oldPasswordInput.getInputContent();
		boolean isInputOk = false;
		if(!TextUtils.isEmpty(oldPwd)){
			isInputOk = super.isInputComplete();
		}
		return isInputOk;
	}

	@Override
	protected String getSmsBody(){
		// With separator "#" the body reads command#account#oldPassword#newPassword, in that
		// order.
		StringBuilder result = new StringBuilder();
		result.append(command);
		result.append(separator);
		result.append(getAccountName());
		result.append(separator);
		result.append(oldPasswordInput.getInputContent());
		result.append(separator);
		result.append(passwordInput.getInputContent());
		return result.toString();
	}

	@Override
	protected String getSmsNumber(){
		return smsNumber;
	}

	@Override
	protected void sendSms(){
		super.sendSms();

		// Log out once the user comes back from the SMS app.
		logoutPending = true;
	}

	@Override
	protected void initViews() {
		super.initViews();

		accountLayout.addView(getLayoutInflater().inflate(R.layout.change_password_input_account_pwd, null));
		accountInfoItem = (XSPInfoItemView) findViewById(R.id.change_password_show_account);
		oldPasswordInput = (XSWInputBox) findViewById(R.id.change_password_input_old_password_inputbox);

		titleBar.setTitle(getString(R.string.str_more_my_information_006_passwd));
	}

	@Override
	protected void initDatas() {
		super.initDatas();

		command = UTIL_Customize.getProperty("jx_custom_feature_cmd_modify");
		if(command == null){
			command = "";
		}
		accountInfoItem.setNoteTxt(getAccountName());

		oldPasswordInput.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
	}

	private String getAccountName(){
		return LoginApi.getUserInfo(LoginApi.getLastUserName()).username;
	}

	private void disableAutoLogin(){
		Log.d("ACT_CustomChangePassword", "dissable auto login");
		// A fresh config replaces the current user's config: no auto login, password still
		// remembered, device marked not verified.
		LoginCfg disableAutoLoginCfg = new LoginCfg();
		disableAutoLoginCfg.isAutoLogin = false; 
		disableAutoLoginCfg.isRememberPassword = true;    //true：记录密码；false：不记录密码        
		disableAutoLoginCfg.isVerified = false;           //设备是否认证
		LoginApi.setCurrentUserLoginCfg(disableAutoLoginCfg);
	}

	@Override
	protected void onResume() {
		super.onResume();
		if(logoutPending){
			logoutPending = false;
			Log.d("ACT_CustomChangePassword", "User try to change password ,force logout ");
			forceLogout();
		}
	}

	private void forceLogout() {
		// log out account
		LoginApi.logout();
		// disable auto login
		disableAutoLogin();
		// disable push
		PushManager.disablePushAsync();
		// stop contact sync
		ContactSyncApi.terminateSync(1);
		// copy last log
		LogApi.copyLastLog();
	}


}
