/*
 * On a long press, places the copy-paste popup above the pressed view and shows it.
 */
package com.huawei.rcs.modules.call;

import android.view.View;

class CallMainLongClickListener implements View.OnLongClickListener {
	
	final FRA_CallMain callMain;
	
	CallMainLongClickListener(FRA_CallMain callMain) {
		this.callMain = callMain;
	}
	
	@Override
	public boolean onLongClick(View v) {
		int sHeight = 60;
		
		// Example: a view at y=200 gives a top margin of 140, 60 pixels above the view; returning
		// false reports the long press as not consumed.
		callMain.layoutParams.topMargin = (int) (v.getY() - sHeight);

		callMain.showCopyPastePopup();
        return false;
	}
}
