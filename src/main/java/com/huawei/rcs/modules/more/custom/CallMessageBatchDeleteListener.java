/*
 * Handles the batch delete button for the missed-call list. It turns the adapter's selected
 * positions into message ids and removes those rows from the owner fragment's list. It then passes
 * all ids to the shared deleter in one call, leaves edit mode and hides the button bar.
 */
package com.huawei.rcs.modules.more.custom;

import android.view.View;

import com.huawei.rcs.log.LogApi;
import com.huawei.rcs.modules.more.custom.manager.MessageDeleter;
import com.huawei.rcs.modules.more.custom.database.CallMessageItem;

import java.util.ArrayList;
import java.util.Collections;

@SuppressWarnings("unchecked")
class CallMessageBatchDeleteListener implements View.OnClickListener {
	final FRA_MoreCallMessage owner;

	CallMessageBatchDeleteListener(FRA_MoreCallMessage fra) {
		this.owner = fra;
	}

	@Override
	public void onClick(View view) {
		if (this.owner.adapter.selectedItems.size() > 0) {
			if (this.owner.adapter.editMode) {
				int i = this.owner.adapter.selectedItems.size();
				if (i > 0) {
					// The positions are sorted ascending so the loop below removes the larger ones
					// first. With selections {5, 2}, sorting gives [2, 5], row 5 goes first, and
					// index 2 still names the same item.
					Collections.sort(this.owner.adapter.selectedItems);
					ArrayList ids = new ArrayList();
					// remove from the highest index down so earlier removals don't shift the rest
					for (int j = i - 1;; j--) {
						if (j < 0) {
							// The loop has no condition of its own and ends only here, after every
							// selected row has been collected.
							MessageDeleter deleter = MessageDeleter.getInstance( this.owner.context);
							deleter.deleteMessages(ids);
							break;
						}
						int index = ((Integer) this.owner.adapter.selectedItems
								.get(j)).intValue();
						LogApi.d("FRA_MoreCallMessage", "---->delete:" + index);
						ids.add(Long.valueOf(((CallMessageItem) this.owner.missedCalls
								.get(index)).getId()));
						LogApi.d("FRA_MoreCallMessage",
								"---->ids:"
										+ ((CallMessageItem) this.owner.missedCalls
												.get(index)).getId());
						this.owner.missedCalls.remove(index);
					}
				}
			}

			// This reset runs whenever anything is selected, even if edit mode was already off.
			this.owner.adapter.selectedItems.clear();
			this.owner.adapter.editMode = false;
			this.owner.adapter.notifyDataSetChanged();
			this.owner.postDeleteEvent();
			this.owner.buttonLayout.setVisibility(View.GONE);
		}
	}
}
