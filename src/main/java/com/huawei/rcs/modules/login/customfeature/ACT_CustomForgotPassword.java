/*
 * Forgot-password screen. It reuses the base two-box form with a note in place of the account, and
 * its SMS body holds the reset command followed by the new password, with no account name.
 */
package com.huawei.rcs.modules.login.customfeature;

import android.widget.TextView;

import com.huawei.jialeshi.R;
import com.huawei.rcs.common.UTIL_Customize;

/**  
* @Description: 忘记密码界面
* 
*/
public class ACT_CustomForgotPassword extends ACT_CustomBase {

	private TextView accountNoteText;
	protected String command = "";

	@Override
	protected void initViews() {
		super.initViews();

		// replace removes every "?", so for example "Forgot password?" becomes "Forgot password".
		String title = getString(R.string.forget_password).replace("?", "");
		titleBar.setTitle(title);
		accountLayout.addView(getLayoutInflater().inflate(R.layout.show_account_as_default_text, null));
		accountNoteText = (TextView) findViewById(R.id.account_note_txt);
		accountNoteText.setText(R.string.custom_feature_account_note_1);
	}

	@Override
	protected void initDatas() {
		super.initDatas();

		command = UTIL_Customize.getProperty("jx_custom_feature_cmd_resetpwd");
		if(command == null){
			command = "";
		}
	}

	@Override
	protected String getSmsBody(){
		// With separator "#" the body reads command#newPassword.
		StringBuilder result = new StringBuilder();
		result.append(command);
		result.append(separator);
		result.append(passwordInput.getInputContent());
		return result.toString();
	}

	@Override
	protected String getSmsNumber(){
		return smsNumber;
	}
}
