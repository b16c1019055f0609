/*
 * Registration screen. It reuses the base form with a note in place of the account, sends the
 * register command and the chosen password, and rewords the two box hints so they no longer speak
 * of a new password.
 */
package com.huawei.rcs.modules.login.customfeature;

import android.widget.TextView;

import com.huawei.jialeshi.R;
import com.huawei.rcs.common.UTIL_Customize;

/**  
* @Description: 注册界面
* 
*/
public class ACT_CustomRegist extends ACT_CustomBase {

	private TextView accountNoteText;
	protected String command = "";

	@Override
	protected void initViews() {
		super.initViews();

		accountLayout.addView(getLayoutInflater().inflate(R.layout.show_account_as_default_text, null));
		accountNoteText = (TextView) findViewById(R.id.account_note_txt);
		accountNoteText.setText(getString(R.string.custom_feature_account_note_1));
		titleBar.setTitle(getString(R.string.login_register));
	}

	@Override
	protected void initDatas() {
		super.initDatas();

		command = UTIL_Customize.getProperty("jx_custom_feature_cmd_regist");
		if(command == null){
			command = "";
		}

		String pwdTipText = getString(R.string.custom_feature_input_pwd);
		// The Chinese marker is checked first, and "new " is removed only if that marker is
		// absent; for example "Enter new password" becomes "Enter password".
		if(pwdTipText.contains("新")){    // chinese, delete "新"
			pwdTipText = pwdTipText.replace("新", "");
		}else if(pwdTipText.contains("new")){  // english, delete "new "
			pwdTipText = pwdTipText.replace("new ", "");
		}
		passwordInput.setInputHint(pwdTipText);

		String confirmTipText = getString(R.string.custom_feature_confirm_pwd);
		if(confirmTipText.contains("新")){
			confirmTipText = confirmTipText.replace("新", "");
		}else if(confirmTipText.contains("new ")){
			confirmTipText = confirmTipText.replace("new ", "");
		}
		confirmInput.setInputHint(confirmTipText);
	}

	@Override
	protected String getSmsBody(){
		StringBuilder result = new StringBuilder();
		// With separator "#" the body reads command#password.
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
