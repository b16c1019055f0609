/*
 * Handles the Next button: only when validateInputs passes does it open the SMS app, set the
 * account result and then call onNextDone, in that order.
 */
package com.huawei.rcs.modules.login.customfeature;

import android.view.View;

class NextClickListener implements View.OnClickListener {

	final ACT_CustomBase base;

	NextClickListener(ACT_CustomBase base) {
		super();
		this.base = base;
	}

	@Override
	public void onClick(View v) {
		if(base.validateInputs()){
			base.sendSms();
			base.setResultWithAccount();
			base.onNextDone();
		}
	}

}
