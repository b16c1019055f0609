/*
 * Opens the ACT_CallMwi activity from the owner's context when clicked.
 */
package com.huawei.rcs.modules.call;

import android.content.Intent;
import android.view.View;

class MwiClickListener implements View.OnClickListener {
	MwiClickListener(FRA_CallMain caller) {
		owner = caller;
	}

	final FRA_CallMain owner;

	@Override
	public void onClick(final View view) {
		// The intent is explicit, naming the target class directly.
		Intent intent = new Intent(owner.context, ACT_CallMwi.class);
		owner.context.startActivity(intent);
	}

}
