/*
 * Setting menu row: starts DebugActivity through DebugApi.showSetting, then dismisses the shared
 * popup menu.
 */
package com.huawei.debug;

import android.content.Context;
import android.view.View;

class SettingClickListener implements View.OnClickListener {

	private final Context context;

	SettingClickListener(Context context) {
		this.context = context;
	}

	@Override
	public void onClick(View v) {
		DebugApi.showSetting(context, v);
		DebugApi.mMenu.dismiss();
	}
}
