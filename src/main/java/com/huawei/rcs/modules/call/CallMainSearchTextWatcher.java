/*
 * Reacts to edits of the dial search field by updating callMain.searchKeyword and the dial UI.
 */
package com.huawei.rcs.modules.call;

import android.text.Editable;
import android.text.TextWatcher;

class CallMainSearchTextWatcher implements TextWatcher {
	
	final FRA_CallMain callMain;
	
	CallMainSearchTextWatcher(FRA_CallMain callMain) {
		this.callMain = callMain;
	}

	@Override
	public void afterTextChanged(Editable s) {
		// Leaving early when the text equals the stored keyword avoids repeating work; this can
		// happen, for instance, after removeLastInput puts back text the watcher already handled.
		if (callMain.searchKeyword != null
				&& callMain.searchKeyword.equals(s.toString())) {
			return;
		}

		callMain.searchKeyword = s.toString();
		if (s.length() == 0) {
			callMain.resetSearchState();
			callMain.showSearchList();
			callMain.audioCallFromTab();
		} else if (s.length() > 128) { // overflow
			callMain.dialKeyboard.removeLastInput();
		} else {
			callMain.updateDigitTextSize(s.length());
			// Removing any pending message 3 before posting a new one means only the last edit
			// within 300 ms is handled.
			callMain.helper.removeMessages(3);
			callMain.helper.sendEmptyMessageDelayed(3, 300);
			callMain.notifyInputChanged();
			callMain.tabFrame.updateKeypadIconForTab();
		}
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count,
			int after) {
	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
	}

}
