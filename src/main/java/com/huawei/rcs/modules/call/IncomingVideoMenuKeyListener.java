/*
 * Closes the incoming video menu when the back key is pressed. A repeat count of 0 skips the
 * auto-repeated events sent while the key is held.
 */
package com.huawei.rcs.modules.call;

import android.content.DialogInterface;
import android.view.KeyEvent;

class IncomingVideoMenuKeyListener implements DialogInterface.OnKeyListener {

	final FRA_CallIncomingVideoCallMenu incomingVideoMenu;

	IncomingVideoMenuKeyListener(FRA_CallIncomingVideoCallMenu incomingVideoMenu) {
		this.incomingVideoMenu = incomingVideoMenu;
	}

	@Override
	public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
		if ((keyCode == KeyEvent.KEYCODE_BACK) && (event.getRepeatCount() == 0)) {
			incomingVideoMenu.menuListener.onMenuClose();
		}
		// Returning false lets the dialog's own key handling run as well.
		return false;
	}
}
