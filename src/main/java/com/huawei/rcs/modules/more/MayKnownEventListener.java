/*
 * Dispatches XS events for the may-know screen by action. Add clicks go to handleAddClick and
 * ignore clicks go to handleIgnoreClick.
 */
package com.huawei.rcs.modules.more;

import android.content.Intent;

import com.huawei.xs.widget.base.frame.XSEventListener;

class MayKnownEventListener implements XSEventListener{

	final ACT_MoreMayKnown mayKnownActivity;
	
	MayKnownEventListener(ACT_MoreMayKnown act_MoreMayKnown) {
		mayKnownActivity = act_MoreMayKnown;
	}


	@Override
	public void onXSEvent(Intent event) {
		String action = event.getAction();

		// The literal is the receiver of equals, so a null or unrecognised action fails both
		// checks and is ignored.
		if ("event_add_click".equals(action)) {
			mayKnownActivity.handleAddClick(event);
		} else if ("event_nonty_click".equals(action)) {
			mayKnownActivity.handleIgnoreClick(event);
		}
	};
}
