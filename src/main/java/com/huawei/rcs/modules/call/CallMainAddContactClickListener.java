/*
 * Opens the local contact editor with the typed search keyword as its PhoneNumber extra.
 */
package com.huawei.rcs.modules.call;

import android.content.Intent;
import android.view.View;

import com.huawei.rcs.modules.contacts.db.local.ACT_ContactLocalEdit;

class CallMainAddContactClickListener implements View.OnClickListener {
	
	final FRA_CallMain callMain;
	
	CallMainAddContactClickListener(FRA_CallMain callMain) {
		this.callMain = callMain;
	}
	
	@Override
	public void onClick(View v) {
		Intent intent = new Intent();
		intent.setClass(callMain.getActivity(), ACT_ContactLocalEdit.class);

		// Example: a 130-character keyword is cut to its first 128 characters, the same cap that
		// the search watcher applies to input.
		if (callMain.searchKeyword.length() > 128) {
			intent.putExtra("PhoneNumber", callMain.searchKeyword
					.substring(0, 128));
		} else {
			intent.putExtra("PhoneNumber", callMain.searchKeyword);
		}
		callMain.startActivity(intent);
	}
}
