/*
 * Handler that finishes ConversationInfoLoader's staged load. For what 0 it gives the listener the
 * conversations with false and ends the loading state, then starts a portrait load for the numbers
 * still waiting. For what 1 it gives the listener the same list again with true.
 */
package com.huawei.xs.widget.messaging.service;

import android.os.Handler;
import android.os.Message;

import com.huawei.rcs.log.LogApi;

class ConversationLoadDoneHandler extends Handler {
	final ConversationInfoLoader loader;

	ConversationLoadDoneHandler(ConversationInfoLoader loader) {
		this.loader = loader;
	}

	@Override
	public void handleMessage(Message msg) {
		super.handleMessage(msg);
		switch (msg.what) {
		case 0: // names and default portraits loaded
			if (null != loader.listener) {
				LogApi.d("IM_ConversationInfoLoader",
						" load name and default portrait done, call loadCompleted");
				loader.listener.loadCompleted(loader.conversations, false);
				loader.finishLoading();
			}
			// This check sits outside the listener check, so pending portraits are fetched even
			// when no listener is set.
			if (loader.hasPendingPortraits) {
				loader.loadUserPhotoAsync(loader.pendingNumbers, 1);
			}
			break;
		case 1: // portraits loaded
			if (null != loader.listener) {
				LogApi.d("IM_ConversationInfoLoader",
						" load portrait done, call loadCompleted");
				loader.listener.loadCompleted(loader.conversations, true);
			}
			break;

		}
	}
}
