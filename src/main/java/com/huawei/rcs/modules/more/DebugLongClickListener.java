/*
 * Opens the CAAS debugger on a long press. Returning false leaves the long click unconsumed.
 */
package com.huawei.rcs.modules.more;

import android.view.View;

import com.huawei.debug.DebugApi;

class DebugLongClickListener implements View.OnLongClickListener{

	@Override
	public boolean onLongClick(View v) {
		DebugApi.showCAASDebugger(true);
		return false;
	}
}
