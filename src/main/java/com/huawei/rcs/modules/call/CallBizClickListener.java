/*
 * On click, starts a call from the owner's context to the account returned by MwiManager, wrapped
 * in a CallEntity with the fixed value 101.
 */
package com.huawei.rcs.modules.call;

import android.view.View;

import com.huawei.rcs.modules.call.biz.CallEntity;
import com.huawei.rcs.modules.call.biz.CallLauncher;
import com.huawei.rcs.modules.call.biz.MwiManager;

class CallBizClickListener implements View.OnClickListener {

	CallBizClickListener(FRA_CallMain caller) {
		owner = caller;
	}

	final FRA_CallMain owner;

	@Override
	public void onClick(final View view) {
		CallLauncher.launchCall(owner.context, new CallEntity(MwiManager.getMwiAccount(),
				101));
	}

}
