/*
 * Holds the static state of the open chat screen and binds its message list to the ListView. init
 * must run first: it stores the activity, resets paging, attaches the scroll listener, creates the
 * wake lock and hear-mode controller, and registers the local broadcast receivers. loadMessages
 * then rebuilds the adapter. The receivers, senders and scroll listener in this package read the
 * shared messagingActivity, pageNumber and messageItemMap fields and call addMessage. destroy
 * undoes the registrations and releases the adapter and controller.
 */
package com.huawei.rcs.modules.messaging.conversation;

import com.huawei.rcs.modules.messaging.media.HearModeCallback;
import com.huawei.rcs.modules.messaging.media.HearModeController;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.IntentFilter;
import android.os.PowerManager;
import android.support.v4.content.LocalBroadcastManager;
import android.view.View;
import android.widget.ListView;

import com.huawei.jialeshi.R;
import com.huawei.rcs.log.LogApi;
import com.huawei.rcs.message.Message;
import com.huawei.rcs.modules.messaging.ACT_MessagingBase;
import com.huawei.rcs.modules.messaging.adapter.ChatAdapter;
import com.huawei.rcs.modules.messaging.adapter.ChatItem;
import com.huawei.rcs.modules.messaging.adapter.filler.VoiceAutoPlayer;

import java.util.HashMap;
import java.util.List;

public class MessageListManager {
	static String tag = MessageListManager.class.getSimpleName();

	/**
	 * Number of 20-message pages loaded. MessageScrollListener increments it and init resets it to
	 * 1.
	 */
	static int pageNumber = 1;

	/**
	 * The current chat activity. Every method casts it to ACT_MessagingBase, so it must be one.
	 */
	static Context messagingActivity;

	/**
	 * Maps message key ids to ChatItem objects. It is filled through ChatItem.buildItems and read
	 * by DataChangedReceiver.
	 */
	static HashMap messageItemMap = new HashMap();

	private static VoiceAutoPlayer voicePlayHelper;
	private static PowerManager powerManager = null;
	private static HearModeController blackScreenController;
	private static PowerManager.WakeLock wakeLock = null;

	/**
	 * Must run after init, because blackScreenController and the receivers unregistered here are
	 * set up there.
	 */
	public static void destroy() {
		if (((ACT_MessagingBase) messagingActivity).chatAdapter != null) {
			LocalBroadcastManager.getInstance(messagingActivity)
					.unregisterReceiver(((ACT_MessagingBase) messagingActivity).chatAdapter.voicePlayReceiver);
			((ACT_MessagingBase) messagingActivity).chatAdapter.release();
			((ACT_MessagingBase) messagingActivity).chatAdapter = null;
		}

		unregisterReceivers();

		blackScreenController.release();
	}

	/**
	 * With startKeyId > 0, the whole history loads and the list jumps to that message. Otherwise
	 * the first pageNumber*20 messages load, for example 40 on page 2, and the list scrolls to the
	 * end. The old adapter's voice receiver is unregistered before the adapter is replaced, so
	 * only the new one stays registered.
	 */
	@SuppressWarnings("unchecked")
	public static void loadMessages(long startKeyId) {
		boolean canLoadMore = true;
		int indexInAdapter = -1;
		int size = 0;
		if (startKeyId > 0) {
			((ACT_MessagingBase) messagingActivity).messages = ((ACT_MessagingBase) messagingActivity).conversation
					.getAllMessageList();
			canLoadMore = false;
		} else {
			size = pageNumber * 20;
			((ACT_MessagingBase) messagingActivity).messages = ((ACT_MessagingBase) messagingActivity).conversation
					.getMessageList(size);
			// A full page of exactly size messages means more may exist. Fewer messages mean the
			// history is complete.
			canLoadMore = ((ACT_MessagingBase) messagingActivity).messages.size() == size ? true
					: false;
		}
		List<ChatItem> queue = ChatItem.buildItems(
				((ACT_MessagingBase) messagingActivity).messages, messageItemMap);
		if (((ACT_MessagingBase) messagingActivity).chatAdapter != null) {
			LocalBroadcastManager.getInstance(messagingActivity)
					.unregisterReceiver(((ACT_MessagingBase) messagingActivity).chatAdapter.voicePlayReceiver);
		}
		((ACT_MessagingBase) messagingActivity).chatAdapter = new ChatAdapter(messagingActivity,
				queue);
		((ACT_MessagingBase) messagingActivity).chatAdapter.setStartKeyId(startKeyId);

		// A new VoiceAutoPlayer is built on each load, sharing the wake lock and controller made
		// in init.
		voicePlayHelper = new VoiceAutoPlayer(wakeLock, blackScreenController,
				((ACT_MessagingBase) messagingActivity).listView);
		voicePlayHelper.setAdapter(((ACT_MessagingBase) messagingActivity).chatAdapter);
		((ACT_MessagingBase) messagingActivity).chatAdapter.setVoiceAutoPlayer(voicePlayHelper);
		((ACT_MessagingBase) messagingActivity).listView
				.setAdapter(((ACT_MessagingBase) messagingActivity).chatAdapter);
		LocalBroadcastManager.getInstance(messagingActivity).registerReceiver(
				((ACT_MessagingBase) messagingActivity).chatAdapter.voicePlayReceiver,
				new IntentFilter("com.huawei.rcs.message.EVENT_VOICE_PLAY"));

		if (startKeyId > 0) {
			((ACT_MessagingBase) messagingActivity).listView
					.setTranscriptMode(ListView.TRANSCRIPT_MODE_DISABLED);
			// Row indexInAdapter + 1 is selected. If the key is not found, indexInAdapter stays -1
			// and the selection becomes position 0.
			for (int i = 0; i < ((ACT_MessagingBase) messagingActivity).messages.size(); i++) {
				if (((Message) ((ACT_MessagingBase) messagingActivity).messages.get(i)).getKeyId() == startKeyId) {
					indexInAdapter = i;
					break;
				}
			}
			((ACT_MessagingBase) messagingActivity).listView.setSelection(indexInAdapter + 1);
		} else {
			((ACT_MessagingBase) messagingActivity).listView
					.setTranscriptMode(ListView.TRANSCRIPT_MODE_ALWAYS_SCROLL);
			// The footerView is hidden when the history is complete, but only if the list has
			// header views.
			if (!canLoadMore
					&& ((ACT_MessagingBase) messagingActivity).listView.getHeaderViewsCount() > 0) {
				((ACT_MessagingBase) messagingActivity).footerView.setVisibility(View.GONE);
			}
			if (((ACT_MessagingBase) messagingActivity).messages.size() > 0) {
				((ACT_MessagingBase) messagingActivity).listView.setSelection(((ACT_MessagingBase) messagingActivity).listView.getCount() - 1);
				// Jumps to the last row now, and again after 200 ms.
				scrollToBottomDelayed();
			}
		}
	}

	public static void init(Context context) {
		messagingActivity = context;
		// Resets paging so a reopened screen starts with one page.
		pageNumber = 1;
		((ACT_MessagingBase) messagingActivity).listView
				.setOnScrollListener(new MessageScrollListener());
		powerManager = (PowerManager) messagingActivity.getSystemService(Context.POWER_SERVICE);
		// The wake lock is created here but not acquired in this class; it is handed to each
		// VoiceAutoPlayer.
		wakeLock = powerManager.newWakeLock(
				26, "mylock");
		blackScreenController = new HearModeController(((Activity) messagingActivity),
				uiCallback, ((ACT_MessagingBase) messagingActivity)
						.findViewById(R.id.call_black_screen));
		registerReceivers();
	}

	/**
	 * Appends to the activity's messages list on the calling thread, then posts MessageAddedTask
	 * to the UI thread. A null message, or no list yet, means nothing happens.
	 */
	public static void addMessage(Message message) {
		LogApi.d(tag, "addNewMessageToList() message:" + message);
		if (null == message || null == ((ACT_MessagingBase) messagingActivity).messages) {
			return;
		}
		LogApi.d(tag, "addNewMessageToList() msgId:" + message.getKeyId());
		((ACT_MessagingBase) messagingActivity).messages.add(message);
		((ACT_MessagingBase) messagingActivity).runOnUiThread(new MessageAddedTask());
	}

	public synchronized static VoiceAutoPlayer getVoicePlayHelper() {
		return voicePlayHelper;
	}

	/**
	 * dataChangedReceiver takes progress and status events, and dataAddedReceiver takes incoming
	 * and group member change events. The controller's receiver listens on the same voice play
	 * action as the adapter's receiver.
	 */
	private static void registerReceivers() {
		LocalBroadcastManager.getInstance(messagingActivity).registerReceiver(dataChangedReceiver,
				new IntentFilter("com.huawei.rcs.message.EVENT_MESSAGE_PROGRESS_CHANGED"));
		LocalBroadcastManager.getInstance(messagingActivity).registerReceiver(dataChangedReceiver,
				new IntentFilter("com.huawei.rcs.message.EVENT_MESSAGE_STATUS_CHANGED"));
		LocalBroadcastManager.getInstance(messagingActivity).registerReceiver(dataAddedReceiver,
				new IntentFilter("com.huawei.rcs.message.EVENT_MESSAGE_INCOMING"));
		LocalBroadcastManager
				.getInstance(messagingActivity)
				.registerReceiver(dataAddedReceiver,
						new IntentFilter("com.huawei.rcs.message.EVENT_GROUP_MEMBER_CHANGE"));
		LocalBroadcastManager.getInstance(messagingActivity).registerReceiver(
				blackScreenController.statusReceiver, new IntentFilter("com.huawei.rcs.message.EVENT_VOICE_PLAY"));
	}

	private static void scrollToBottomDelayed() {
		((ACT_MessagingBase) messagingActivity).handler.postDelayed(new ScrollToBottomTask(), 200);
	}

	/**
	 * One unregisterReceiver call removes a receiver from all of its filters, so one call per
	 * receiver undoes registerReceivers.
	 */
	private static void unregisterReceivers() {
		LocalBroadcastManager.getInstance(messagingActivity).unregisterReceiver(dataChangedReceiver);
		LocalBroadcastManager.getInstance(messagingActivity).unregisterReceiver(dataAddedReceiver);
		LocalBroadcastManager.getInstance(messagingActivity).unregisterReceiver(
				blackScreenController.statusReceiver);
	}

	/**
	 * The receivers are created once with the class and reused across init and destroy cycles.
	 */
	private static BroadcastReceiver dataChangedReceiver = new DataChangedReceiver();

	private static BroadcastReceiver dataAddedReceiver = new DataAddedReceiver();

	public static final HearModeCallback uiCallback = new UiCallbackImpl();
}
