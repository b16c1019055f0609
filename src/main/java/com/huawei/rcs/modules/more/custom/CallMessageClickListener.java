/*
 * On a normal tap, opens the call window for the number of a missed-call row; taps in edit mode,
 * or with a position outside the fragment's current list, do nothing.
 */
package com.huawei.rcs.modules.more.custom;

import android.view.View;

import com.huawei.rcs.modules.more.custom.database.CallMessageItem;

class CallMessageClickListener implements View.OnClickListener {
	private final int position;
	final XSPCallMessageListAdapter adapter;

	CallMessageClickListener(XSPCallMessageListAdapter adapter,
			int position) {
		this.adapter = adapter;
		this.position = position;
	}

	@Override
	public void onClick(View view) {
		// Valid positions run from 0 to size - 1, so with 3 items, position 3 returns early.
		if ((this.adapter.editMode)
				|| (this.position < 0)
				|| (this.position > -1 + this.adapter.fragment.missedCalls.size()))
			return;
		this.adapter.fragment.callWindow
				.showCallWindow(
						view,
						((CallMessageItem) this.adapter.fragment.missedCalls
								.get(this.position)).getNumber());
	}
}
