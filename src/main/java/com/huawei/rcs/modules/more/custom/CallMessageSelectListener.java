/*
 * Toggles one missed-call row in the adapter's selectedItems and keeps the row's checkbox and the
 * fragment's delete button color in step. Any add sets the enabled color, and removing the last
 * selection restores the plain delete color.
 */
package com.huawei.rcs.modules.more.custom;

import android.view.View;

import com.huawei.jialeshi.R;
import com.huawei.rcs.log.LogApi;

class CallMessageSelectListener implements View.OnClickListener {
	private final int position;
	private final CallMessageViewHolder holder;
	final XSPCallMessageListAdapter adapter;

	CallMessageSelectListener(
			XSPCallMessageListAdapter adapter,
			int position, CallMessageViewHolder holder) {
		this.adapter = adapter;
		this.position = position;
		this.holder = holder;
	}

	@Override
	public void onClick(View view) {
		if (this.adapter.selectedItems.contains(this.position)) {
			this.holder.checkBox.setChecked(false);
			LogApi.d("FRA_MoreCallMessage", "---->多选去掉：" + this.position);
			// Integer.valueOf makes this call remove(Object), which drops the value rather than
			// the element at that index; with selection [7, 2], removing position 2 leaves [7].
			this.adapter.selectedItems.remove(Integer.valueOf(this.position));
			if (this.adapter.selectedItems.size() <= 0)
				this.adapter.fragment.deleteButton
						.setTextColor(this.adapter.fragment.getResources().getColor(
								R.color.rcs_message_delete));
		} else {
			LogApi.d("FRA_MoreCallMessage", "---->多选添加：" + this.position);
			this.holder.checkBox.setChecked(true);
			this.adapter.selectedItems.add(Integer.valueOf(this.position));
			this.adapter.fragment.deleteButton
					.setTextColor(this.adapter.fragment.getResources().getColor(
							R.color.rcs_message_delete_able));
		}
	}
}
