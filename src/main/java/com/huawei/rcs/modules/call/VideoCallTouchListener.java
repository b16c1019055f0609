/*
 * Turns a press on the video call view into a touch down event for the owner's listener. Only
 * ACTION_DOWN is handled, and only when a listener is set. The event is sent just for a session
 * with status 4 and type 1, but the press is consumed either way.
 */
package com.huawei.rcs.modules.call;

import android.content.Intent;
import android.view.MotionEvent;
import android.view.View;

class VideoCallTouchListener  implements View.OnTouchListener {
	VideoCallTouchListener(FRA_CallVideoCall caller) {
		owner = caller;
	}

	final FRA_CallVideoCall owner;

	@Override
	public boolean onTouch(final View view, final MotionEvent event) {
		if (null != owner.xsEventListener) {
			final int action = event.getAction();
			final boolean result = action == MotionEvent.ACTION_DOWN;
			if (result) {
				// 只有在视频通话过程中点击用户界面有效
				if (4 == owner.callSession.getStatus()
						&& 1 == owner.callSession.getType()) {
					final Intent pIntent = new Intent("com.huawei.rcs.modules.call.biz.BIZ_Call.EVENT_TOUCH_DOWN");
					owner.xsEventListener.onXSEvent(pIntent);
				}
				return true;
			}
		}
		// Returns false for moves, releases, or a missing listener, so those touches reach other
		// handlers.
		return false;
	}

}
