/*
 * After every edit, it sets the title bar's right icon and enabled state from whether the text
 * holds anything but whitespace. The other two callbacks do nothing.
 */
package com.huawei.rcs.modules.more;

import android.text.Editable;
import android.text.TextWatcher;

import com.huawei.jialeshi.R;

/**
 * The done button of the number input is enabled only while a number is typed.
 */
class NumberEditTextWatcher implements TextWatcher {

	final ACT_MoreNumberEdit activity;

	NumberEditTextWatcher(ACT_MoreNumberEdit activity) {
		this.activity = activity;
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count, int after) {
	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
	}

	@Override
	public void afterTextChanged(Editable s) {
		// Because the text is trimmed, "  " disables the button and " 1 " enables it.
		boolean hasNumber = s.toString().trim().length() > 0;
		activity.titleBar.setRightIcon(hasNumber ? R.drawable.common_title_done_selector
				: R.drawable.common_title_done_disable);
		activity.titleBar.setRightEnable(hasNumber);
	}
}
