/*
 * Toggles a call-message row's selection when its avatar is clicked, but only in edit mode;
 * otherwise the click is ignored. It flips the row's check box, updates the adapter's
 * selectedItems and recolours the fragment's delete button.
 */
package com.huawei.rcs.modules.more.custom;

import android.view.View;

import com.huawei.jialeshi.R;

class CallMessageAvatarClickListener implements View.OnClickListener {

	private final int position;
	private final CallMessageViewHolder holder;

	final XSPCallMessageListAdapter adapter;

	CallMessageAvatarClickListener(
			XSPCallMessageListAdapter adapter,
			int position, CallMessageViewHolder holder) {
		this.adapter = adapter;
		this.position = position;
		this.holder = holder;
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see android.view.View.OnClickListener#onClick(android.view.View)
	 */
	@Override
	public void onClick(View v) {
		if (adapter.editMode) {
			if (adapter.selectedItems.contains(position)) {
				holder.checkBox.setChecked(false);
				// Integer.valueOf makes remove drop the element equal to position rather than the
				// element at that index.
				adapter.selectedItems.remove(Integer.valueOf(position));
				if (adapter.selectedItems.size() <= 0) {
					adapter.fragment.deleteButton
							.setTextColor(adapter.fragment.getResources()
									.getColor(R.color.rcs_message_delete));
				}
			} else {
				holder.checkBox.setChecked(true);
				adapter.selectedItems.add(position);
				adapter.fragment.deleteButton.setTextColor(adapter.fragment
						.getResources()
						.getColor(R.color.rcs_message_delete_able));
			}
		}
	}

}
