package com.huawei.rcs.modules.messaging.adapter.filler;

import android.os.PowerManager;
import android.widget.ListView;

import com.huawei.rcs.message.Message;
import com.huawei.rcs.message.VoiceMessage;
import com.huawei.rcs.modules.messaging.adapter.ChatAdapter;
import com.huawei.rcs.modules.messaging.adapter.ChatItem;
import com.huawei.rcs.modules.messaging.media.HearModeController;

/**
 * Plays a chain of unread incoming voice messages and holds the wake lock until the chain ends.
 * setAdapter must be called before any playback finishes.
 */
public class VoiceAutoPlayer {
	private long lastKeyId = 0;
	private boolean autoPlay = false;
	private ChatAdapter adapter;
	private final PowerManager.WakeLock wakeLock;
	private ListView listView = null;
	private HearModeController playbackCallback = null;

	private int currentPosition = 0;

	public VoiceAutoPlayer(PowerManager.WakeLock wakeLock,
			HearModeController blackScreenController, ListView listView) {
		super();
		this.wakeLock = wakeLock;
		this.listView = listView;
		playbackCallback = blackScreenController;
	}

	/**
	 * Scans from currentPosition for the first type 6 message that is unread, not sent by this
	 * user, and has a keyId above lastKeyId2. The index found becomes the start of the next scan.
	 */
	private VoiceMessage findNextUnread(long lastKeyId2) {
		VoiceMessage result = null;

		for (int i = currentPosition; i < adapter.getCount(); ++i) {
			ChatItem item = (ChatItem) adapter.getItem(i);
			Message msg = item.message;
			long keyId = msg.getKeyId();
			if (msg.getType() == 6) {
				VoiceMessage vmsg = (VoiceMessage) msg;
				if (keyId > lastKeyId2 && vmsg.isRead() == false
						&& !vmsg.isSender()) {
					result = vmsg;

					currentPosition = i;

					break;
				}
			}
		}

		return result;
	}

	private void playAndTrack(VoiceMessage msg) {
		lastKeyId = msg.getKeyId();
		msg.playOrStop();
	}

	/**
	 * 当播放结束后调用此函数，如果开启了连续播放，则查找下一条未读语音，滚动到该条并进行播放
	 */
	public void onPlaybackFinished() {
		if (!autoPlay) {
			if (playbackCallback != null) {
				playbackCallback.stop();
			}

			if (wakeLock.isHeld()) {
				wakeLock.release();
			}
		} else {
			VoiceMessage vmsg = findNextUnread(lastKeyId);
			if (vmsg != null) {
				if (listView != null) {
					listView.smoothScrollToPosition(currentPosition + 1);
				}
				startPlayback(vmsg);
			} else {
				// Reset so that the next chain scans the list from the top.
				currentPosition = 0;

				if (playbackCallback != null) {
					playbackCallback.stop();
				}

				if (wakeLock.isHeld()) {
					wakeLock.release();
				}
			}
		}
	}

	public void startPlayback(VoiceMessage msg) {
		// The isHeld check keeps a single hold, matching the single release made when the chain
		// ends.
		if (!wakeLock.isHeld()) {
			wakeLock.acquire();
		}

		// Chained play starts only from an unread incoming message; a read or sent one plays
		// alone.
		autoPlay = !msg.isSender() && !msg.isRead();
		playAndTrack(msg);
	}

	public void setAdapter(ChatAdapter chatAdapter) {
		adapter = chatAdapter;
	}

	public void stopPlayback() {
		VoiceMessage.stopCurrentVoice();
	}
}
