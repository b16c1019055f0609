/*
 * Confirms deletion of the call logs: it closes the popup, switches the title-bar left icon to the
 * pressed delete icon, then clears the list's call logs.
 */
package com.huawei.rcs.modules.call;

import android.view.View;

import com.huawei.jialeshi.R;

class CallMainDeleteClickListener implements View.OnClickListener {
	
	final FRA_CallMain callMain;
	
	CallMainDeleteClickListener(FRA_CallMain callMain) {
		this.callMain = callMain;
	}
	
	@Override
	public void onClick(View v) {
		callMain.confirmDeletePopup.dismiss();
		callMain.titleBar.setLeftIcon(R.drawable.common_list_delete_icon_press);
		callMain.callLogList.clearCallLogs();
	}
}
