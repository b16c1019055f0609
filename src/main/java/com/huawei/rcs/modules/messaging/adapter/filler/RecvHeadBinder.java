/*
 * Binds the sender avatar of an incoming chat row. The message goes into the image view's tag, and
 * the photo is looked up by the peer's number through the adapter's nameSetter. Click, touch and
 * long-click listeners are attached only when that lookup returns true.
 */
package com.huawei.rcs.modules.messaging.adapter.filler;

import android.content.Context;
import android.widget.ImageView;

import com.huawei.rcs.message.Message;
import com.huawei.rcs.modules.messaging.adapter.ChatAdapter;
import com.huawei.rcs.modules.messaging.adapter.ChatItem;
import com.huawei.rcs.modules.messaging.adapter.listener.MyImRecvHeadOnClickListener;
import com.huawei.rcs.modules.messaging.adapter.listener.MyImRecvHeadOnLongClickListener;
import com.huawei.rcs.modules.messaging.adapter.listener.MyImRecvHeadOnTouchListener;

public class RecvHeadBinder {
	public static void bindRecvHead(Context context, ChatItem item,
			ImageView head, ChatAdapter chatAdapter) {
		Message msg = item.message;
		head.setTag(msg);
		if (chatAdapter.nameSetter.setUserPhoto(head, msg.getPeer().getNumber())) {
			head.setOnClickListener(new MyImRecvHeadOnClickListener(context));
			head.setOnTouchListener(new MyImRecvHeadOnTouchListener(context));
			head.setOnLongClickListener(new MyImRecvHeadOnLongClickListener(
					context));
		}
	}
}
