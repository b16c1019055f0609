/*
 * Carries out requests from the hear-mode controller created in MessageListManager.init, acting on
 * the shared chat activity. Event 6 sends a recorded voice file through VoiceSender. The numbered
 * commands show a toast, take a wake lock, set the volume stream, switch the window between
 * full-screen and forced non-full-screen, or show the calling dialog.
 */
package com.huawei.rcs.modules.messaging.conversation;

import com.huawei.rcs.modules.messaging.media.HearModeCallback;

import static com.huawei.rcs.modules.messaging.conversation.MessageListManager.messagingActivity;

import android.view.WindowManager;

import com.huawei.rcs.modules.call.biz.CallLauncher;
import com.huawei.rcs.modules.messaging.ACT_MessagingBase;
import com.huawei.xs.widget.base.util.ToastHolder;
import com.huawei.xs.widget.base.util.WakeLockUtil;

class UiCallbackImpl implements HearModeCallback {

	@Override
	public void dispatchEvent(int what, String filePath, int duration) {
		if (6 == what) {
			VoiceSender.sendVoice(messagingActivity, filePath, duration);
		}
	}

	@Override
	public void dispatchCommand(int what, int arg1, int arg2, Object obj) {
		switch (what) {
			case 1:
				// arg1 is used as the toast's message, passed on as an int.
				ToastHolder.show(messagingActivity, arg1);
				break;
			case 2:
				WakeLockUtil.acquire(messagingActivity);
				break;

			case 3:
				((ACT_MessagingBase) messagingActivity).setVolumeControlStream(arg1);
				break;

			case 4:
				// Any non-zero arg1 turns full-screen on and zero turns it off. Each branch clears
				// the opposite flag first, so both flags are never set together.
				if (arg1 != 0) {
					((ACT_MessagingBase) messagingActivity).getWindow().clearFlags(
							WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN);
					((ACT_MessagingBase) messagingActivity).getWindow().addFlags(
							WindowManager.LayoutParams.FLAG_FULLSCREEN);
				} else {
					((ACT_MessagingBase) messagingActivity).getWindow().clearFlags(
							WindowManager.LayoutParams.FLAG_FULLSCREEN);
					((ACT_MessagingBase) messagingActivity).getWindow().addFlags(
							WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN);
				}
				break;
			case 5:
				CallLauncher
						.showCallingDialog(messagingActivity);
				break;

			default:
				break;
		}
	}

	/**
	 * Returns false while the activity exists and is not finishing, and true when it is null or
	 * finishing.
	 */
	@Override
	public boolean canSwitchRoute() {
		if (null != messagingActivity
				&& !((ACT_MessagingBase) messagingActivity).isFinishing()) {
			return false;
		} else {
			return true;
		}

	}
}
