/*
 * Advances the registration fragment only when getStepTag returns null or an empty string. A
 * non-empty value is shown as a tip instead, and the step listener is not notified.
 */
package com.huawei.rcs.modules.login;

import android.text.TextUtils;
import android.view.View;

/** 进入下一步操作 **/
class RegisterBaseNextClickListener implements View.OnClickListener {

	final FRA_RegisterBase register;

	RegisterBaseNextClickListener(FRA_RegisterBase register) {
		this.register = register;
	}

	@Override
	public void onClick(View v) {
		String tips = register.getStepTag();
		if (!TextUtils.isEmpty(tips)) {
			register.showTip(tips);
		} else {
			register.notifyStepListener();
		}
	}

}
