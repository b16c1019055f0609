/*
 * Icon tap handler for a system message row. Only while the adapter is in edit mode, it toggles
 * the row in selectedPositions and mirrors that on the checkbox. It also recolors the delete
 * button: the enabled color after any add, the plain color once the selection is empty.
 */
package com.huawei.rcs.modules.more.custom;

import android.view.View;

import com.huawei.jialeshi.R;

class SystemMessageSelectListener implements View.OnClickListener {
	private final int position;
    private final SystemMessageViewHolder holder;
    final XSPSystemMessageListAdapter adapter;
    SystemMessageSelectListener(XSPSystemMessageListAdapter adapter, int position,
			SystemMessageViewHolder holder)
	{
		 this.adapter = adapter;
		 this.position = position;
		 this.holder = holder;
	}

	@Override
	public void onClick(View view) {
		if (this.adapter.editMode) {
			if (this.adapter.selectedPositions.contains(this.position)) {
				this.holder.checkBox.setChecked(false);
				// Integer.valueOf makes this a removal by value, not by index; removing position 3
				// from [3, 0] leaves [0].
				this.adapter.selectedPositions.remove(Integer
						.valueOf(this.position));
				if (this.adapter.selectedPositions.size() <= 0)
					this.adapter.fragment.deleteButton
							.setTextColor(this.adapter.fragment.getResources().getColor(
									R.color.rcs_message_delete));
			} else {
				this.holder.checkBox.setChecked(true);
				this.adapter.selectedPositions.add(Integer
						.valueOf(this.position));
				this.adapter.fragment.deleteButton
						.setTextColor(this.adapter.fragment.getResources().getColor(
								R.color.rcs_message_delete_able));
			}
		}
	}
}
