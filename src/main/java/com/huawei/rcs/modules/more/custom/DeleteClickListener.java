/*
 * Deletes the single long-pressed system message when Delete is chosen in the popup. It closes the
 * popup, passes that record's id to MessageDeleter, drops the row from the fragment's list and
 * refreshes the view.
 */
package com.huawei.rcs.modules.more.custom;

import android.view.View;
import android.widget.Toast;

import com.huawei.rcs.log.LogApi;
import com.huawei.rcs.modules.more.custom.database.MessageRecord;
import com.huawei.rcs.modules.more.custom.manager.MessageDeleter;

import java.util.ArrayList;
import java.util.List;

/**
 *     删除事件监听
 */
class DeleteClickListener implements View.OnClickListener {

	final FRA_MoreSystemMessage message;

	DeleteClickListener(FRA_MoreSystemMessage message) {
		this.message = message;
	}

	@Override
	public void onClick(View v) {
		LogApi.d("FRA_MoreSystemMessage",
				"---->longClickDeleteIndex->deleteListener:"
						+ message.selectedIndex);
		if (message.popupWindow != null) {
			message.popupWindow.dismiss();
			message.popupWindow = null;
		}

		// If selectedIndex is negative or the list has shrunk to it or below, nothing is deleted
		// and a failure toast is shown instead. For example, with 2 messages only indices 0 and 1
		// pass.
		if (message.selectedIndex < message.messages.size()
				&& message.selectedIndex >= 0) {
			List<Long> ids = new ArrayList<Long>();
			ids.add(((MessageRecord) message.messages.get(message.selectedIndex)).getId());
			MessageDeleter.getInstance(message.context).delete(ids);
			message.messages.remove(message.selectedIndex);
			message.refreshEmptyState();
			message.adapter.notifyDataSetChanged();
		} else {
			Toast.makeText(message.context, "删除失败！", Toast.LENGTH_SHORT).show();
		}
	}

}
