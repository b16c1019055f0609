/*
 * On any touch, tells the owner's event listener, when one is set, with an intent whose
 * on_content_fragement_touch_event extra is true. It returns false, so the touch is not consumed.
 */
package com.huawei.rcs.modules.call;

import android.content.Intent;
import android.view.MotionEvent;
import android.view.View;

class  LookAfterTouchListener implements View.OnTouchListener {
	LookAfterTouchListener(FRA_CallVideoLookAfter caller) {
		owner = caller;
	}

	final FRA_CallVideoLookAfter owner;

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		if (null != owner.xsEventListener) {
			final Intent pIntent = new Intent();
			pIntent.putExtra("on_content_fragement_touch_event", true);
			owner.xsEventListener.onXSEvent(pIntent);
		}
		return false;
	}

}
