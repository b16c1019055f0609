/*
 * On click, records a copy event for analytics, copies the current dial input text into the
 * owner's clipboard, and closes the popup window.
 */
package com.huawei.rcs.modules.call;

import android.view.View;

import com.huawei.xs.widget.base.util.AnalysisReporter;

class CopyClickListener implements View.OnClickListener {
	CopyClickListener(FRA_CallMain caller) {
		owner = caller;
	}

	final FRA_CallMain owner;

	@Override
	public void onClick(View view) {
		AnalysisReporter.reportClickCount1(owner.getActivity(), "SuperDial_Copy_Paste", "Copy");
		owner.clipboard.setText(owner.dialInput.getText());
		owner.popupWindow.dismiss();
	}

}
