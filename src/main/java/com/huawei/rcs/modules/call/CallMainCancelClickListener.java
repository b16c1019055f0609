/*
 * Cancel action of the delete-confirmation popup: it only dismisses the popup and leaves the call
 * logs untouched.
 */
package com.huawei.rcs.modules.call;

import android.view.View;

class CallMainCancelClickListener implements View.OnClickListener {

	final FRA_CallMain callMain;

	CallMainCancelClickListener(FRA_CallMain callMain) {
		this.callMain = callMain;
	}

	@Override
	public void onClick(View v) {
		callMain.confirmDeletePopup.dismiss();
	}
}
