/*
 * Registration step where the user sets a password and confirms it. loadData reads the username
 * from the fragment arguments, and getStepTag checks the password only at submission. The fragment
 * is its own content listener: editing the password clears any typed confirmation, and editing the
 * confirmation updates the next button.
 */
package com.huawei.rcs.modules.login;

import android.os.Bundle;
import android.text.InputType;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewStub;

import com.huawei.jialeshi.R;
import com.huawei.rcs.common.widget.XSWInputBox;
import com.huawei.rcs.system.SysApi.NetUtils;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class FRA_RegisterSettingPassword extends FRA_RegisterBase implements
		XSWInputBox.OnInputContentChangeListener {
	/**
	 * Taken from the arguments in loadData. getStepTag compares the password against it, both as
	 * given and reversed.
	 */
	private String username;

	private XSWInputBox passwordInput;
	private XSWInputBox confirmInput;

	/**
	 * find() looks for a match anywhere in the string, so one digit and one letter in any position
	 * are enough. "abc123" passes, while "123456" and "abcdef" fail.
	 */
	private boolean matchesPasswordRule(String password) {
		int minLength = 1;
		int maxLength = 15;
		String digit_rule = "[0-9]{" + minLength + ',' + maxLength + '}';
		String char_rule = "[a-zA-Z]{" + minLength + ',' + maxLength + '}';
		Pattern pattern = Pattern.compile(digit_rule);
		Matcher matcher = pattern.matcher(password);
		if (matcher.find()) {
			pattern = Pattern.compile(char_rule);
			matcher = pattern.matcher(password);
			return matcher.find();
		} else {
			return false;
		}
	}// end matchesPasswordRule(String password)

	@Override
	protected void setupListeners() {
		super.setupListeners();
		passwordInput.setOnInputContentChangeListener(this);
		confirmInput.setOnInputContentChangeListener(this);
	}// end setupListeners()

	@Override
	protected void setupViews(View rootView, Bundle savedInstanceState) {
		super.setupViews(rootView, savedInstanceState);
		titleBar.setTitle(getString(R.string.register_setting_password_title));
		titleBar.setLeftIcon(R.drawable.common_title_bar_back_btn_bg_selector);
		nextButton.setText(getString(R.string.str_base_action_next));

		passwordInput = (XSWInputBox) rootView
				.findViewById(R.id.register_setting_password);
		passwordInput.setBackgroundResource(R.drawable.common_list_bg_selector);
		confirmInput = (XSWInputBox) rootView
				.findViewById(R.id.register_confirm_password);
		confirmInput.setBackgroundResource(R.drawable.common_list_bg_selector);
	}// end setupViews(View rootView, Bundle savedInstanceState)

	@Override
	protected void initContentViews(View view) {
		ViewStub viewStub = (ViewStub) view
				.findViewById(R.id.register_password_viewstub);
		viewStub.inflate();

	}// end initContentViews(View view)

	public String getPassword() {
		return (passwordInput != null) ? passwordInput.getInputContent() : "";
	}// end getPassword()

	@Override
	protected void loadData() {
		super.loadData();
		// getArguments() must be non-null at this point, because the result is read without a
		// check.
		username = getArguments().getString(
				"com.huawei.rcs.modules.login.EXTRA_USER_NAME");
		passwordInput.setInputType(InputType.TYPE_TEXT_VARIATION_PASSWORD
				| InputType.TYPE_CLASS_TEXT);
		passwordInput.showSoftKeyBoard();
		confirmInput.setInputType(InputType.TYPE_TEXT_VARIATION_PASSWORD
				| InputType.TYPE_CLASS_TEXT);
	}// end loadData()

	protected boolean isFormFilled() {
		return !TextUtils.isEmpty(passwordInput.getInputContent())
				&& !TextUtils.isEmpty(confirmInput.getInputContent());
	}

	@Override
	protected String getStepTag() {
		String result = null;
		String password = passwordInput.getInputContent();
		String confirmPassword = confirmInput.getInputContent();
		// An empty password skips every check and returns null.
		if (!TextUtils.isEmpty(password)) {
			// The checks run in order and the first failure decides the message, so the network
			// problem is reported ahead of any rule about the password itself.
			if (!NetUtils.isNetworkAvailable(hostActivity)) {
				result = getString(R.string.login_no_network);
			} else if (password.length() < 6 || password.length() > 16) {
				result = getString(R.string.register_password_length_regular);
			} else if (!matchesPasswordRule(password)) {
				result = getString(R.string.register_password_content_regular);
			} else if (password.equals(username)) {
				result = getString(R.string.register_pwd_different_with_username);
			}
			else if (password.equals(new StringBuffer(username).reverse().toString())) {
				result = getString(R.string.register_pwd_different_with_reverse_username);
			}
			else if (!password.equals(confirmPassword)) {
				result = getString(R.string.register_password_confirm_failed);
			}
		}
		return result;
	}// end getStepTag()

	protected void updateNextButton() {
		// Only checks that both boxes are filled. Matching and the content rules wait for
		// getStepTag.
		nextButton.setEnabled(isFormFilled());
	}

	/**
	 * Empties both boxes and then re-evaluates next, which is disabled now that both are empty.
	 */
	protected void clearInputs() {
		passwordInput.clearInputContent();
		confirmInput.clearInputContent();
		updateNextButton();
	}// end clearInputs()

	@Override
	public void onContentChanged(View view, String content) {
		switch (view.getId()) {
		case R.id.register_setting_password: {
			// A changed password makes any earlier confirmation stale, so the confirmation is
			// wiped whenever the first box is edited.
			if (!TextUtils.isEmpty(confirmInput.getInputContent()))
				confirmInput.clearInputContent();
			break;
		}
		case R.id.register_confirm_password: {
			updateNextButton();
			break;
		}
		default: {
			break;
		}
		}// end switch(...)
	}// end onContentChanged(View view, String content)

	@Override
	public void onResume() {
		super.onResume();
		passwordInput.showSoftKeyBoard();
	}
}
