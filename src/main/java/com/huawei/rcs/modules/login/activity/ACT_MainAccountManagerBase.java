/*
 * Drives a two-box password form shared by subclasses: initViews finds the views, and initDatas
 * loads the length and character rules from UTIL_Customize properties, then sets the matching hint
 * and keyboard type. Each edit in a box re-evaluates isInputComplete to enable the next button. A
 * click on that button runs validateForm, which checks length, then the character rule, then that
 * both boxes match, before calling the abstract submit. Every failed check shows its message
 * through tipsBarController, which initDatas builds from the view found in initViews, so initViews
 * must run first.
 */
package com.huawei.rcs.modules.login.activity;

import android.text.InputType;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.huawei.jialeshi.R;
import com.huawei.rcs.common.UTIL_Customize;
import com.huawei.rcs.common.widget.XSWInputBox;
import com.huawei.rcs.common.widget.XSWInputBox.OnInputContentChangeListener;
import com.huawei.rcs.common.widget.XSWTipsBarController;
import com.huawei.rcs.common.widget.XSWTipsBarView;
import com.huawei.rcs.log.LogApi;
import com.huawei.xs.component.base.widegt.TitleBarClickListener;
import com.huawei.xs.component.base.widegt.XSPTitlebarView;

import java.util.regex.Pattern;

public abstract class ACT_MainAccountManagerBase extends
		ACT_MainRegisterBase implements View.OnClickListener,
		OnInputContentChangeListener, TitleBarClickListener {

	private final String logTag = ACT_MainAccountManagerBase.class.getName();

	/**
	 * Rules -1 and 0 accept anything. Rule 1 needs at least one digit, at least one letter, and
	 * nothing but ASCII letters and digits, so "abc123" passes while "abc" or "abc12!" fail. Rule
	 * 2 also needs one of the listed special characters and allows only those three kinds. Any
	 * other rule value falls to default, shows an empty tip and returns false. With find(), the
	 * {1,max-1} quantifier only demands one matching character.
	 */
	private boolean checkPwdRule(int rule, String pwd) {
		String regularTail = "1," + (maxPwdLength - 1) + "}";
		String numberRegex = "[0-9]{" + regularTail;
		String letterRegex = "[a-zA-Z]{" + regularTail;
		Pattern numberPattern = Pattern.compile(numberRegex);
		Pattern letterPattern = Pattern.compile(letterRegex);

		String errorTips = "";
		switch (rule) {
		case -1:
		case 0:
			return true;
		case 1:
			if (numberPattern.matcher(pwd).find()
					&& letterPattern.matcher(pwd).find()
					&& pwd.matches("[0-9a-zA-Z]+")) {
				return true;
			}
			errorTips = getString(R.string.main_pwd_input_rule_number_letters);
			break;
		case 2:
			Pattern specailPattern = Pattern.compile("[\\[\\] \\~=!@#$%^&"
					+ "*()_+-,.;:'<>?/|{}\"]{" + regularTail);

			if (numberPattern.matcher(pwd).find()
					&& letterPattern.matcher(pwd).find()
					&& specailPattern.matcher(pwd).find()
					&& pwd.matches("[0-9a-zA-Z\\[\\] \\~=!@#$%^&"
							+ "*()_+-,.;:'<>?/|{}\"]+")) {
				return true;
			}
			errorTips = getString(
					R.string.main_pwd_input_rule_number_letters_specail_characters);
			break;
		default:
			break;
		}
		tipsBarController.showErrorTipsBar(errorTips);
		return false;
	}

	/**
	 * With the defaults 6 and 16, "12345" fails and the tip shows the range; equal limits pick the
	 * single-length message instead.
	 */
	private boolean checkPwdLength(String pwd) {
		// pwd is empty or its length is out of range
		if (TextUtils.isEmpty(pwd) || pwd.length() > maxPwdLength
				|| pwd.length() < minPwdLength) {

			String pwdTips = null;
			if (maxPwdLength == minPwdLength) {
				pwdTips = getString(R.string.main_register_pwd_length_limit,
						minPwdLength);
			} else {
				pwdTips = getString(
						R.string.main_register_pwd_length_limit_range,
						minPwdLength, maxPwdLength);
			}

			tipsBarController.showErrorTipsBar(pwdTips);
			return false;
		}
		return true;
	}

	protected int getLayoutId() {
		return R.layout.login_customer_base;
	}

	/**
	 * When the custom_version property is "2" and the password is exactly six characters, "J1" is
	 * prepended, so "123456" becomes "J1123456"; otherwise the text is returned unchanged.
	 */
	protected String addCustomPrefix(String pwd) {
		if ("2".equals(UTIL_Customize.getProperty("custom_version")) && 6 == pwd.length()) {
			return "J1" + pwd;
		} else {
			return pwd;
		}
	}

	/**
	 * @return if validate form is correct <br>
	 *         true :correct<br>
	 *         false:incorrect
	 */
	private boolean validateForm() {
		boolean pwdCheckSuccess = false;
		String pwd = passwordInput.getInputContent();
		String confirmPwd = confirmInput.getInputContent();

		// start check pwd
		if (!checkPwdLength(confirmPwd) || !checkPwdRule(pwdRegularType, confirmPwd)) {
			return false;
		} else {
			if (!TextUtils.equals(pwd, confirmPwd)) {
				tipsBarController.showErrorTipsBar(R.string.custom_feature_pwd_inconsistent);
			} else {
				pwdCheckSuccess = true;
			}
		}
		return pwdCheckSuccess;
	}

	protected boolean isInputComplete() {
		String pwd = passwordInput.getInputContent();
		String confirmPwd = confirmInput.getInputContent();

		return !TextUtils.isEmpty(pwd) && !TextUtils.isEmpty(confirmPwd);
	}

	/**
	 * The Integer.valueOf calls run in order, and a bad or missing value stops the rest. If
	 * pwd_max_len parses but pwd_min_len does not, max is updated while min and the rule keep
	 * their earlier values. Limits given in the wrong order are swapped, so min 16 and max 6
	 * become 6..16.
	 */
	private void loadPwdLimit() {
		String strMaxLength = UTIL_Customize.getProperty("pwd_max_len");
		String strMinLength = UTIL_Customize.getProperty("pwd_min_len");
		String strRegularType = UTIL_Customize.getProperty("pwd_regular_type");
		try {
			maxPwdLength = Integer.valueOf(strMaxLength);
			minPwdLength = Integer.valueOf(strMinLength);
			pwdRegularType = Integer.valueOf(strRegularType);
		} catch (NumberFormatException e) {
			LogApi.i(logTag,
					"getPwdLimitData -> the pwd length is invalid "
							+ e.getMessage());
		}

		if (minPwdLength > maxPwdLength) {
			LogApi.i(logTag, "getPwdLimitData -> invalid params, min length "
					+ minPwdLength + " bigger than max length " + maxPwdLength
					+ ", change each other");
			int temp = minPwdLength;
			minPwdLength = maxPwdLength;
			maxPwdLength = temp;
		}
	}

	/**
	 * Hint is a length part plus a rule part; rule -1 or any unknown value gets the generic rule
	 * text.
	 */
	private void showPwdTips() {
		String lengthTip = "";
		if (minPwdLength == maxPwdLength) {
			lengthTip = getString(R.string.main_register_pwd_input_tips,
					minPwdLength);
		} else {
			lengthTip = getString(R.string.main_register_pwd_input_range_tips,
					minPwdLength, maxPwdLength);
		}

		String pwdTips = "";
		switch (pwdRegularType) {
		case 0:
			pwdTips = lengthTip + getString(R.string.main_pwd_input_tips_number);
			break;
		case 1:
			pwdTips = lengthTip
					+ getString(R.string.main_pwd_input_tips_number_letters);
			break;
		case 2:
			pwdTips = lengthTip
					+ getString(R.string.main_pwd_input_tips_number_letters_specail_characters);
			break;
		default:
			pwdTips = lengthTip + getString(R.string.main_pwd_input_tips);
			break;
		}

		pwdTipsView.setText(pwdTips);
	}

	/**
	 * Rule 0 allows digits only, so both boxes get a numeric password keyboard; every other rule
	 * needs letters and gets a text password keyboard.
	 */
	private void applyInputType() {
		if (pwdRegularType == 0) {
			passwordInput
					.setInputType(InputType.TYPE_CLASS_NUMBER
							| InputType.TYPE_NUMBER_VARIATION_PASSWORD);
			confirmInput
					.setInputType(InputType.TYPE_CLASS_NUMBER
							| InputType.TYPE_NUMBER_VARIATION_PASSWORD);
		} else {
			passwordInput.setInputType(InputType.TYPE_CLASS_TEXT
					| InputType.TYPE_TEXT_VARIATION_PASSWORD);
			confirmInput.setInputType(InputType.TYPE_CLASS_TEXT
					| InputType.TYPE_TEXT_VARIATION_PASSWORD);
		}
	}

	protected XSPTitlebarView titleBar;
	protected LinearLayout accountLayout;
	protected XSWInputBox passwordInput;
	protected XSWInputBox confirmInput;
	protected TextView pwdTipsView;
	protected Button nextButton;

	/**
	 * Defaults kept when loadPwdLimit cannot parse the properties; pwdRegularType selects the case
	 * in checkPwdRule, showPwdTips and applyInputType.
	 */
	protected int minPwdLength = 6;
	protected int maxPwdLength = 16;
	protected int pwdRegularType = 0;

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.custom_base_next_btn:
			// submit runs only after every check passes; a failed check has already put its
			// message on the tips bar.
			if (validateForm()) {
				submit();
			}
			break;
		default:
			break;
		}
	}

	protected abstract void submit();

	@Override
	public void onContentChanged(View view, String newContent) {
		if (null != nextButton) {
			// Button state follows isInputComplete, which subclasses can make stricter.
			if (isInputComplete()) {
				nextButton.setEnabled(true);
			} else {
				nextButton.setEnabled(false);
			}
		}
	}

	@Override
	public void onTitleClick(View v) {
	}

	@Override
	public void onRightClick(View v) {

	}

	@Override
	public void onLeftClick(View v) {
		finish();
	}

	@Override
	protected void bindEvents() {
		titleBar.setOnTitleBarClickEvent(this);
		passwordInput.setOnInputContentChangeListener(this);
		confirmInput.setOnInputContentChangeListener(this);
		nextButton.setOnClickListener(this);
	}

	@Override
	protected void initDatas() {
		// tipsBarView is found in initViews, and loadPwdLimit must precede showPwdTips and
		// applyInputType, which read the loaded limits. The button starts disabled until both
		// boxes hold text.
		tipsBarController = new XSWTipsBarController(tipsBarView);
		loadPwdLimit();
		showPwdTips();
		applyInputType();
		nextButton.setEnabled(false);
	}

	@Override
	protected void initViews() {
		// The layout must be set before the findViewById lookups below can return its views.
		setContentView(getLayoutId());

		titleBar = (XSPTitlebarView) findViewById(R.id.custom_base_titlebar);
		titleBar.setRightInvisible();
		titleBar.setLeftIcon(R.drawable.common_title_back_selector);

		tipsBarView = (XSWTipsBarView) findViewById(R.id.custom_base_tipsbar);

		accountLayout = (LinearLayout) findViewById(R.id.show_custom_account_layout);
		passwordInput = (XSWInputBox) findViewById(R.id.password_edit_inputbox);
		confirmInput = (XSWInputBox) findViewById(R.id.confirm_edit_inputbox);
		pwdTipsView = (TextView) findViewById(R.id.main_pwd_tips_tv);
		nextButton = (Button) findViewById(R.id.custom_base_next_btn);
	}

}
