/*
 * On click, records a paste event. When both the dial input text and the clipboard text are
 * non-null, it puts the clipboard text into the dial keyboard input. The popup is closed in every
 * case.
 */
package com.huawei.rcs.modules.call;

import android.view.View;

import com.huawei.xs.widget.base.util.AnalysisReporter;

class PasteClickListener implements View.OnClickListener {
	PasteClickListener(FRA_CallMain caller) {
		owner = caller;
	}

	final FRA_CallMain owner;

	@Override
	public void onClick(View view) {
		AnalysisReporter.reportClickCount1(owner.getActivity(), "SuperDial_Copy_Paste", "Paste");
		CharSequence dialInput = owner.dialInput.getText();
		CharSequence clipboardText = owner.clipboard.getText();
		if (dialInput != null && clipboardText != null) {
			owner.dialKeyboard.setKeyboardInputText(clipboardText);
		}
		owner.popupWindow.dismiss();
	}

}
