/*
 * Receives DTMF text typed during a call. The first non-empty input reports one analytics event,
 * guarded by the owner's pendingKeyboardShow flag. Every input then sets the owner's counter to
 * the text length once the keyboard input view exists.
 */
package com.huawei.rcs.modules.call;

import android.text.TextUtils;

import com.huawei.xs.widget.base.util.AnalysisReporter;
import com.huawei.xs.widget.call.InputTextChangeListener;

class DtmfInputListener implements InputTextChangeListener {
	DtmfInputListener(FRA_CallOutgoingCallMenu caller) {
		owner = caller;
	}

	final FRA_CallOutgoingCallMenu owner;

	@Override
	public void onDtmfInput(final String text) {
		if (!owner.pendingKeyboardShow && !TextUtils.isEmpty(text)) {
			owner.pendingKeyboardShow = true;
			AnalysisReporter.reportClickCount1(owner.getActivity(), "Call_AudioCalling_Operation", "DTMF");
		}
		if (owner.keyboardInputView != null) {
			owner.setCounter(text.length());
		}
	}

}
