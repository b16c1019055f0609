/*
 * Base screen for password actions that are done by text message. It takes a new password twice,
 * checks it, opens the SMS app with a body built by the subclass and returns the last account name
 * to the caller. Views are found in initViews, then initDatas sets up the tips bar controller,
 * input types and SMS settings, and bindEvents attaches the listeners. The later two steps use the
 * views from the first, so that order is needed. The three listener classes hold this activity and
 * call back into its members.
 */
package com.huawei.rcs.modules.login.customfeature;

import android.content.Intent;
import android.net.Uri;
import android.text.InputType;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import com.huawei.jialeshi.R;
import com.huawei.rcs.common.ACT_Base;
import com.huawei.rcs.common.UTIL_Customize;
import com.huawei.rcs.common.widget.XSWInputBox;
import com.huawei.rcs.common.widget.XSWInputBox.OnInputContentChangeListener;
import com.huawei.rcs.common.widget.XSWTipsBarController;
import com.huawei.rcs.common.widget.XSWTipsBarView;
import com.huawei.rcs.login.LoginApi;
import com.huawei.xs.component.base.widegt.TitleBarClickListener;
import com.huawei.xs.component.base.widegt.XSPTitlebarView;

import java.util.regex.Pattern;

public abstract class ACT_CustomBase extends ACT_Base {

	/**
	 * Built along with the activity, so each listener exists before bindEvents attaches it.
	 */
	private final TitleBarClickListener titleBarListener = new TitleBarBackListener(this);
	protected final OnInputContentChangeListener inputChangeListener = new InputChangeListener(this);
	private final View.OnClickListener nextClickListener = new NextClickListener(this);
	/**
	 * Both are filled from customization properties in loadCustomProperties; a missing property
	 * becomes an empty string, so the SMS body never holds the text "null".
	 */
	protected String smsNumber = "";
	protected String separator = "";

	protected XSPTitlebarView titleBar;
	protected XSWTipsBarView tipsBar;
	protected XSWTipsBarController tipsBarController;

	protected LinearLayout accountLayout;
	protected XSWInputBox passwordInput;
	protected XSWInputBox confirmInput;
	protected Button nextButton;

	protected abstract String getSmsBody();
	protected abstract String getSmsNumber();

	/** The next button is enabled only when both password fields are filled in.
	 */
	protected boolean isInputComplete(){
		boolean isInputOk = false;
		String pwdContent = passwordInput.getInputContent();
		String confirmContent = confirmInput.getInputContent();
		if(!TextUtils.isEmpty(pwdContent) && !TextUtils.isEmpty(confirmContent)){
			isInputOk = true;
		}
		return isInputOk;
	}

	/** Opens the SMS app with the command prefilled for the configured number.
	 */
	protected void sendSms(){
		String sendNumber = getSmsNumber();
		String smsBody = getSmsBody();
		// The smsto URI carries the number and the sms_body extra carries the text; the message is
		// only prefilled, and the user still sends it from the SMS app.
		Intent sendIntent = new Intent(Intent.ACTION_SENDTO, Uri.parse("smsto:" + sendNumber));
		sendIntent.putExtra("sms_body", smsBody);
		startActivity(sendIntent);
	}

	/**
	 * NextClickListener calls this last, after the result is set, so finishing here hands
	 * key_account back to the caller.
	 */
	protected void onNextDone(){
		finish();
	}

	protected void setResultWithAccount(){
		Intent result = new Intent();
		String account = LoginApi.getLastUserName();
		// A null name is stored as an empty string, so the caller never gets a null key_account.
		if(account == null){
			account = "";
		}
		result.putExtra("key_account", account);
		setResult(RESULT_OK, result);
	}

	private boolean checkPasswordsMatch(String pwd, String confirm){
		boolean isMatch = true;
		// The comparison is exact and case-sensitive; on a mismatch the red error tip is shown.
		if(!pwd.equals(confirm)){
			tipsBarController.showTipsBar(R.drawable.common_tips_error_icon, R.string.custom_feature_pwd_inconsistent, R.color.rcs_red, 0, 0, true, 0);
			isMatch = false;
		}
		return isMatch;
	}

	/** The password must contain at least one digit and one letter, and nothing else.
	 */
	private boolean checkPasswordRules(String pwd){
		boolean isPwdRuleOk = true;
		// find() accepts any run of one to seven digits anywhere, so this rule and rule2 only need
		// one digit and one letter somewhere. For example "abc12345" passes all three checks,
		// "12345678" fails rule2 and "abcd-123" fails the alphanumeric check.
		String rule1 = "" + "[0-9]{1,7}";
		String rule2 = "" + "[a-zA-Z]{1,7}";
		Pattern p1 = Pattern.compile(rule1);
		Pattern p2 = Pattern.compile(rule2);
		boolean m1 = p1.matcher(pwd).find();

		boolean m2 = p2.matcher(pwd).find();
		boolean m3 = pwd.matches("[0-9a-zA-Z]+");

		if(!m1 || !m2 || !m3){
			tipsBarController.showTipsBar(R.drawable.common_tips_error_icon, R.string.custom_feature_pwd_input_rule_tip, R.color.rcs_red, 0, 0, true, 0);
			isPwdRuleOk = false;
		}
		return isPwdRuleOk;
	}

	/** The password must be exactly 8 characters long.
	 */
	private boolean checkLength(String pwd){
		boolean isLengthOk = true;
		if(TextUtils.isEmpty(pwd) || pwd.length() != 8){
			tipsBarController.showTipsBar(R.drawable.common_tips_error_icon, R.string.custom_feature_pwd_length_limit, R.color.rcs_red, 0, 0, true, 0);
			isLengthOk = false;
		}
		return isLengthOk;
	}
	/**
	 * Checks length, then character rules, then the match, and stops at the first failure, so only
	 * that one error tip shows.
	 */
	boolean validateInputs() {
		if(!checkLength(passwordInput.getInputContent())){
			return false;
		}
		if(!checkPasswordRules(passwordInput.getInputContent())){
			return false;
		}
		if(!checkPasswordsMatch(passwordInput.getInputContent(), confirmInput.getInputContent())){
			return false;
		}
		return true;
	}

	private void loadCustomProperties(){
		smsNumber = UTIL_Customize.getProperty("jx_custom_feature_sendto");
		if(smsNumber == null){
			smsNumber = "";
		}
		separator = UTIL_Customize.getProperty("jx_custom_feature_connector");
		if(separator == null){
			separator = "";
		}
	}

	protected int getLayoutId() {
		return R.layout.login_customer_base;
	}

	@Override
	protected void initViews() {
		setContentView(getLayoutId());
		titleBar = (XSPTitlebarView) findViewById(R.id.custom_base_titlebar);
		titleBar.setRightInvisible();
		titleBar.setLeftIcon(R.drawable.common_title_back_selector);
		tipsBar = (XSWTipsBarView) findViewById(R.id.custom_base_tipsbar);

		accountLayout = (LinearLayout) findViewById(R.id.show_custom_account_layout);

		passwordInput = (XSWInputBox) findViewById(R.id.password_edit_inputbox);
		confirmInput = (XSWInputBox) findViewById(R.id.confirm_edit_inputbox);

		nextButton = (Button) findViewById(R.id.custom_base_next_btn);
	}

	@Override
	protected void initDatas() {

		tipsBarController = new XSWTipsBarController(tipsBar);

		// Masks the typed text in both new-password boxes.
		passwordInput.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
		confirmInput.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);

		// Stays disabled until InputChangeListener sees every required box filled in.
		nextButton.setEnabled(false);
		loadCustomProperties();
	}

	@Override
	protected void bindEvents() {

		titleBar.setOnTitleBarClickEvent(titleBarListener);

		passwordInput.setOnInputContentChangeListener(inputChangeListener);
		confirmInput.setOnInputContentChangeListener(inputChangeListener);
		nextButton.setOnClickListener(nextClickListener);
	}

}
