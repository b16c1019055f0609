/*
 * Hide menu row: closes the popup and hides the float layout and button without removing them from
 * the window.
 */
package com.huawei.debug;

import android.view.View;

class HideClickListener implements View.OnClickListener {

	@Override
	public void onClick(View v) {
		DebugApi.mMenu.dismiss();
		DebugApi.mFloatLayout.setVisibility(View.INVISIBLE);
		DebugApi.mFloatView.setVisibility(View.INVISIBLE);
	}
}
