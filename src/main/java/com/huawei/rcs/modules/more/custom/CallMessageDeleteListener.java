/*
 * Delete action of the missed-call popup. After closing the popup, it deletes the single row at
 * the owner's pendingIndex from storage through the deleter and from the in-memory list. It then
 * posts the delete event and redraws the list.
 */
package com.huawei.rcs.modules.more.custom;

import android.view.View;

import com.huawei.rcs.log.LogApi;
import com.huawei.rcs.modules.more.custom.manager.MessageDeleter;
import com.huawei.rcs.modules.more.custom.database.CallMessageItem;

import java.util.ArrayList;

@SuppressWarnings("unchecked")
class CallMessageDeleteListener implements View.OnClickListener {

	final FRA_MoreCallMessage owner;

	CallMessageDeleteListener(FRA_MoreCallMessage fra) {
		this.owner = fra;
	}

	@Override
	public void onClick(View view) {
		LogApi.d("FRA_MoreCallMessage", "---->longClickDeleteIndex->deleteListener:"
				+ this.owner.pendingIndex);
		if (this.owner.popupWindow != null) {
			this.owner.popupWindow.dismiss();
			this.owner.popupWindow = null;
		}

		if ((this.owner.pendingIndex > this.owner.missedCalls.size())
				|| (this.owner.pendingIndex < 0))
			return;
		// The deleter takes a list of ids, so a one-element list is built for this row.
		ArrayList ids = new ArrayList();
		ids.add(Long.valueOf(((CallMessageItem) this.owner.missedCalls
				.get(this.owner.pendingIndex)).getId()));
		MessageDeleter deleter = MessageDeleter.getInstance(this.owner.context);
		deleter.deleteMessages(ids);
		// The id must be read before this removal, because removing shifts every later row down by
		// one.
		this.owner.missedCalls.remove(this.owner.pendingIndex);
		this.owner.postDeleteEvent();
		this.owner.adapter.notifyDataSetChanged();
	}
}
