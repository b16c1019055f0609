/*
 * Opens the registration screen when the register control is tapped. The target activity is chosen
 * from the login activity's customVersionCode and is started for a result on
 * loginActivity.mContext.
 */
package com.huawei.rcs.modules.login;

import android.content.Intent;
import android.view.View;

import com.huawei.rcs.log.LogApi;
import com.huawei.rcs.modules.login.customfeature.ACT_CustomRegist;

/** 第三方版本注册事件监听 **/
class CustomRegisterClickListener implements View.OnClickListener {

	final ACT_Login loginActivity;

	CustomRegisterClickListener(ACT_Login loginActivity) {
		super();
		this.loginActivity = loginActivity;
	}

	@Override
	public void onClick(View v) {
		LogApi.d("ACT_Login", "onClick_custom_register()........");
		Intent intent;
		// Value 1 opens the web register page with request code 123. Every other value, including
		// 0, opens ACT_CustomRegist with request code 1000.
		if(loginActivity.customVersionCode == 1)
		{
			intent = new Intent(loginActivity.mContext, ACT_WebResgisterAndForget.class);
			intent.putExtra("intent_action", "intent_action_register");
			loginActivity.mContext.startActivityForResult(intent, 123);
			
		} else
		{
			intent = new Intent(loginActivity.mContext, ACT_CustomRegist.class);
			loginActivity.mContext.startActivityForResult(intent, 1000);
		}
	}

}
