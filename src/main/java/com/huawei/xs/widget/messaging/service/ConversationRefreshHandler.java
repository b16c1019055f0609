/*
 * Handler that reruns ConversationInfoLoader queries on request. What 2 refreshes the current
 * view: the page at pageIndex, or the stored search when lastQuery is not empty. What 3 always
 * loads the page at pageIndex.
 */
package com.huawei.xs.widget.messaging.service;

import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import com.huawei.rcs.log.LogApi;

class ConversationRefreshHandler extends Handler {
	final ConversationInfoLoader loader;

	ConversationRefreshHandler(ConversationInfoLoader loader) {
		this.loader = loader;
	}

	@Override
	public void handleMessage(Message msg) {
		super.handleMessage(msg);
		switch (msg.what) {
		case 2: {
			LogApi.d("IM_ConversationInfoLoader",
					"handleMessage MESSAGE_WHAT_REFRESH_CONVERSATION");
			if (TextUtils.isEmpty(loader.lastQuery)) {
				// 15 conversations per page
				int offset = this.loader.pageIndex * 15;
				loader.loadConversations(offset);
			} else {
				loader.searchConversations(-1, loader.lastQuery);
			}
			break;
		}

		case 3: {
			LogApi.d("IM_ConversationInfoLoader",
					"handleMessage MESSAGE_WHAT_LOAD_MORE_CONVERSATION");
			// Uses the same offset rule as what 2, so pageIndex 2 loads from offset 30; any stored
			// search query is ignored here.
			int offset = this.loader.pageIndex * 15;
			loader.loadConversations(offset);
			break;
		}

		}
	}
}
