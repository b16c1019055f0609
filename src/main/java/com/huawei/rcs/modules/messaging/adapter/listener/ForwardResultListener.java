/*
 * Activity result callback for the forward picker: on RESULT_OK it hands the returned Intent, the
 * forward listener's pendingMessage and its send action to MessageForwarder. Any other result code
 * does nothing.
 */
package com.huawei.rcs.modules.messaging.adapter.listener;

import android.app.Activity;
import android.content.Intent;

import com.huawei.xs.widget.base.frame.ResultCallback;

class ForwardResultListener implements ResultCallback {
	final ForwardClickListener forwardClickListener;

	ForwardResultListener(ForwardClickListener forwardClickListener) {
		this.forwardClickListener = forwardClickListener;
	}

	@Override
	public void onResult(int requestCode, int resultCode, Intent data) {
		if(resultCode == Activity.RESULT_OK) {
			MessageForwarder.forwardToSelected(forwardClickListener.context, data, forwardClickListener.pendingMessage, forwardClickListener.sendAction);
		}
	}
}
