/*
 * A click on the attached view closes the incoming video menu through its menuListener.
 */
package com.huawei.rcs.modules.call;

import android.view.View;

class IncomingVideoMenuClickListener implements View.OnClickListener {

	final FRA_CallIncomingVideoCallMenu incomingVideoMenu;

	IncomingVideoMenuClickListener(FRA_CallIncomingVideoCallMenu incomingVideoMenu) {
		this.incomingVideoMenu = incomingVideoMenu;
	}

	@Override
	public void onClick(View v) {
		incomingVideoMenu.menuListener.onMenuClose();
	}
}
