/*
 * Opens DebugApi's popup menu anchored below the float button that was clicked.
 */
package com.huawei.debug;

import android.content.Context;
import android.view.View;

class FloatClickListener implements View.OnClickListener {

	private final Context context;

	FloatClickListener(Context context) {
		this.context = context;
	}

	@Override
	public void onClick(View v) {
		DebugApi.showMenu(context, v);
	}
}
