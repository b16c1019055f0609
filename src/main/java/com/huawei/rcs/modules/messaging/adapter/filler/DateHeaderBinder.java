/*
 * Decides whether a chat row shows a date/time separator above its message, and fills that label.
 * bindDateHeader compares the row's message with the message at the previous adapter position
 * through needsDateHeader. It then either formats the current message's time with MessageUtil and
 * shows the label, or hides the label with GONE so a recycled row never keeps an old header.
 */
package com.huawei.rcs.modules.messaging.adapter.filler;

import com.huawei.xs.widget.base.util.TimeUtil;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.huawei.rcs.message.Message;
import com.huawei.rcs.modules.messaging.adapter.ChatAdapter;
import com.huawei.rcs.modules.messaging.adapter.ChatItem;
import com.huawei.rcs.modules.messaging.conversation.MessageUtil;
import com.huawei.xs.widget.base.util.ViewUtil;

import java.util.Date;

public class DateHeaderBinder {
	public static void bindDateHeader(Context context, int position,
			ChatItem item, TextView label, ChatAdapter chatAdapter) {
		// See whether to show the date/time header that separates groups of
		// messages.
		Message currentMsg = item.message;
		boolean showDateHeader = false;

		// The first row has no earlier message to compare with, so it always gets a header.
		if (position == 0) {
			showDateHeader = true;
		} else {
			ChatItem prevItem = (ChatItem) chatAdapter.getItem(position - 1);
			showDateHeader = needsDateHeader(prevItem.message, item.message);
		}

		if (showDateHeader) {
			long timeMillis = currentMsg.getDateTime();
			Date timeDate = new Date(timeMillis);
			String timeLable = MessageUtil.formatDateForDisplay(context,
					timeDate);
			label.setText(timeLable);

			ViewUtil.setVisibility(label, View.VISIBLE);
		} else {
			ViewUtil.setVisibility(label, View.GONE);
		}
	}

	private static boolean needsDateHeader(Message prevMsg, Message curMsg) {
		boolean result = false;

		Date curTime = new Date(curMsg.getDateTime());
		Date prevTime = new Date(prevMsg.getDateTime());
		long mins = TimeUtil.minutesBetween(prevTime, curTime);

		// getDate is the day of the month. Example: 10:00 then 10:06 gives 6 minutes and a header,
		// 10:00 then 10:05 gives none, and 23:58 then 00:01 gets one because the day differs.
		if ((prevTime.getDate() != curTime.getDate()) || (mins > 5)) {
			result = true;
		}

		return result;
	}
}
