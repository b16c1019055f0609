/*
 * Changes the login password. submit hides the keyboard and sends the values held in oldPassword
 * and newPassword through LoginApi.changePassword. If IMS is not connected, it shows an error
 * instead. The outcome arrives as a local broadcast handled by passwordChangeReceiver, and
 * connection changes arrive through imsStatusReceiver. Both are registered in bindEvents and
 * unregistered in onDestroy. A single XSPAlertDialog serves the progress, error and result
 * dialogs, so dismissProgress simply dismisses whatever that instance is showing.
 */
package com.huawei.rcs.modules.more;

import android.content.BroadcastReceiver;
import android.content.IntentFilter;
import android.support.v4.content.LocalBroadcastManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import com.huawei.jialeshi.R;
import com.huawei.rcs.common.ACT_Base;
import com.huawei.rcs.common.UTIL_Customize;
import com.huawei.rcs.login.LoginApi;
import com.huawei.rcs.modules.login.LoginNavigator;
import com.huawei.xs.component.base.widegt.XSPAlertDialog;
import com.huawei.xs.component.base.widegt.XSPTitlebarView;
import com.huawei.xs.widget.base.util.KeyboardUtil;

/**
 * 修改密码：输入原密码和两次新密码后提交，结果由PasswordChangeReceiver处理（类型102）；
 * 修改成功后注销并回到登录页
 */
public class ACT_MoreModifyPassword extends ACT_Base {

	final String tag = "ACT_MoreModifyPassword";

	private XSPTitlebarView titleBar;

	/**
	 * submit sends these fields as they stand, not the current EditText contents.
	 */
	String oldPassword = "";

	String newPassword = "";

	String confirmPassword = "";

	EditText oldPasswordEdit;

	EditText newPasswordEdit;

	EditText confirmPasswordEdit;

	ImageView oldClearButton;

	ImageView newClearButton;

	ImageView confirmClearButton;

	Button submitButton;

	/** 原密码连续错误的次数，3次后禁止提交 */
	int wrongPasswordCount = 0;

	private XSPAlertDialog dialog;

	/**
	 * These are final fields, so the instances unregistered in onDestroy are the same ones
	 * registered in bindEvents.
	 */
	private final BroadcastReceiver passwordChangeReceiver = new PasswordChangeReceiver(this);

	private final BroadcastReceiver imsStatusReceiver = new ImsStatusReceiver(this);

	/**
	 * 三项都已输入，新密码长度在pwd_min_len到pwd_max_len之间且两次一致
	 */
	final boolean validateInputs(String oldPwd, String newPwd, String confirmPwd) {
		// A null or empty value in any of the three fails at once, before any property is read.
		if (TextUtils.isEmpty(oldPwd) || TextUtils.isEmpty(newPwd) || TextUtils.isEmpty(confirmPwd)) {
			return false;
		}
		// Both bounds are inclusive and come from customization properties, with defaults of 6 and
		// 16. For example, with defaults, "abc12" (5 chars) fails, while "abc123" passes only if
		// confirmPwd is the same string.
		int min = parse(UTIL_Customize.getProperty("pwd_min_len"), 6);
		int max = parse(UTIL_Customize.getProperty("pwd_max_len"), 16);
		return newPwd.length() >= min && newPwd.length() <= max && newPwd.equals(confirmPwd);
	}

	/**
	 * Integer.parseInt throws NumberFormatException for null as well as for non-numeric text such
	 * as " 8". An absent property therefore also yields the default.
	 */
	private static int parse(String value, int defaultValue) {
		try {
			return Integer.parseInt(value);
		} catch (NumberFormatException e) {
			return defaultValue;
		}
	}

	/**
	 * @param stay false：确认后回到登录页（修改成功，已注销）
	 */
	final void showResultMessage(String message, final boolean stay) {
		// Confirming always dismisses the dialog. Only when stay is false does it open the login
		// screen and finish this activity.
		dialog.showTitleDialog(getString(R.string.str_more_modify_password), message,
				getString(R.string.upgrade_dialog_btn_yes), new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						dialog.dismiss();
						if (!stay) {
							LoginNavigator.startLoginActivity(ACT_MoreModifyPassword.this);
							finish();
						}
					}
				});
	}

	final void showErrorMessage(String message) {
		// The shared dialog is dismissed first so that a running progress dialog gives way to the
		// error.
		dismissProgress();
		dialog.showSingleButtonDialog(message, getString(R.string.upgrade_dialog_btn_yes));
	}

	final void hideInputMethod(View view) {
		KeyboardUtil.hideKeyboard(view);
	}

	final void dismissProgress() {
		dialog.dismiss();
	}

	final void onImsDisconnected() {
		showErrorMessage(getString(R.string.str_more_base_settings_002_contact_015_no_contented_server));
	}

	private void submit() {
		hideInputMethod(getCurrentFocus());
		// When IMS is down, only the error dialog appears and no change request is sent.
		if (!LoginApi.isImsConnected()) {
			onImsDisconnected();
			return;
		}
		// Cancel only dismisses the dialog. The request sent just below is not withdrawn, so a
		// later result broadcast still reaches passwordChangeReceiver.
		dialog.showProgressDialog(getString(R.string.str_more_modify_password), getString(R.string.loading),
				getString(R.string.upgrade_cancel), new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						dismissProgress();
					}
				}, null);
		LoginApi.changePassword(oldPassword, newPassword);
	}

	@Override
	protected void initViews() {
		setContentView(R.layout.more_activity_005_modify_password);
		titleBar = (XSPTitlebarView) findViewById(R.id.more_modify_password_titleLayout);
		oldPasswordEdit = (EditText) findViewById(R.id.more_modify_password_old);
		newPasswordEdit = (EditText) findViewById(R.id.more_modify_password_new);
		confirmPasswordEdit = (EditText) findViewById(R.id.more_modify_password_confirm);
		oldClearButton = (ImageView) findViewById(R.id.more_modify_password_old_clear);
		newClearButton = (ImageView) findViewById(R.id.more_modify_password_new_clear);
		confirmClearButton = (ImageView) findViewById(R.id.more_modify_password_confirm_clear);
		submitButton = (Button) findViewById(R.id.more_modify_password_submit);
	}

	@Override
	protected void initDatas() {
		titleBar.setTitle(getString(R.string.str_more_modify_password));
		dialog = new XSPAlertDialog(this);
		// Submit starts disabled.
		submitButton.setEnabled(false);
	}

	@Override
	protected void bindEvents() {
		titleBar.setOnTitleBarClickEvent(new ModifyPasswordTitleListener(this));
		oldPasswordEdit.addTextChangedListener(new ModifyPasswordOldWatcher(this));
		newPasswordEdit.addTextChangedListener(new ModifyPasswordNewWatcher(this));
		confirmPasswordEdit.addTextChangedListener(new ModifyPasswordConfirmWatcher(this));
		oldClearButton.setOnClickListener(new ClearTextListener(oldPasswordEdit));
		newClearButton.setOnClickListener(new ClearTextListener(newPasswordEdit));
		confirmClearButton.setOnClickListener(new ClearTextListener(confirmPasswordEdit));
		submitButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				submit();
			}
		});
		// Receivers on LocalBroadcastManager see only broadcasts sent through that manager within
		// this process.
		LocalBroadcastManager manager = LocalBroadcastManager.getInstance(mContext);
		manager.registerReceiver(passwordChangeReceiver, new IntentFilter("com.huawei.rcs.login.CHANGE_PASSWORD_RESULT"));
		manager.registerReceiver(imsStatusReceiver, new IntentFilter("com.huawei.rcs.login.STATUS_CHANGED"));
	}

	@Override
	protected void onDestroy() {
		LocalBroadcastManager manager = LocalBroadcastManager.getInstance(mContext);
		manager.unregisterReceiver(passwordChangeReceiver);
		manager.unregisterReceiver(imsStatusReceiver);
		// The dialog is dismissed before super.onDestroy so that it does not outlive the
		// activity's window.
		dialog.dismiss();
		super.onDestroy();
	}

	/** 清除按钮清空对应输入框 */
	private static class ClearTextListener implements View.OnClickListener {

		/**
		 * Each clear button gets its own listener bound to one field.
		 */
		private final EditText edit;

		ClearTextListener(EditText edit) {
			this.edit = edit;
		}

		@Override
		public void onClick(View v) {
			// Setting empty text goes through the field's text watchers just as typing would.
			edit.setText("");
		}
	}
}
