/*
 * ViewError menu row: starts DebugActivity through DebugApi.showError, then dismisses the shared
 * popup menu.
 */
package com.huawei.debug;

import android.content.Context;
import android.view.View;

class ViewErrorClickListener implements View.OnClickListener {

	private final Context context;

	ViewErrorClickListener(Context context) {
		this.context = context;
	}

	@Override
	public void onClick(View v) {
		DebugApi.showError(context, v);
		DebugApi.mMenu.dismiss();
	}
}
