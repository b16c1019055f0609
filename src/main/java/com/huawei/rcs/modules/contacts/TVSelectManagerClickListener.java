/*
 * Dismisses the TV-select activity's alert dialog when clicked.
 */
package com.huawei.rcs.modules.contacts;

import android.view.View;

class TVSelectManagerClickListener implements View.OnClickListener {

	final ACT_TVSelect activity;

	TVSelectManagerClickListener(final ACT_TVSelect activity) {
		super();
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.alertDialog.dismiss();

	}
}
