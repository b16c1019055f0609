/*
 * Shows or hides the peer's number line on a received chat row, depending on the chat type.
 */
package com.huawei.rcs.modules.messaging.adapter.filler;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.huawei.rcs.message.Message;
import com.huawei.rcs.modules.messaging.adapter.ChatAdapter;
import com.huawei.rcs.modules.messaging.adapter.ChatItem;
import com.huawei.xs.widget.base.util.ViewUtil;

/**
 * PeerNumber Filler for IM
 * 
 */
public class PeerNumberFiller {
	/**
	 * bind peer number
	 * 
	 * @param context
	 * @param item
	 * @param numberView
	 * @param chatAdapter
	 */
	public static void bindPeerNumber(Context context, ChatItem item,
			TextView numberView, ChatAdapter chatAdapter) {
		Message message = item.message;

		// Chat type 1 hides the line; any other type shows it and lets the adapter's nameSetter
		// put a contact name for the peer's number into the view.
		if (message.getChatType() == 1) {
			ViewUtil.setVisibility(numberView, View.GONE);
		} else {
			ViewUtil.setVisibility(numberView, View.VISIBLE);
			chatAdapter.nameSetter.setContactName(numberView, message.getPeer()
					.getNumber());
		}
	}
}
