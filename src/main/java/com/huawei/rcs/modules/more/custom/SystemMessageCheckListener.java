/*
 * Keeps a system message row's check box, the adapter's selectedPositions and the delete button
 * colour in step. BatchDeleteClickListener later deletes the positions that are still selected.
 */
package com.huawei.rcs.modules.more.custom;

import android.view.View;

import com.huawei.jialeshi.R;

/**
 * Toggles one system message row's selection. Unlike CallMessageAvatarClickListener, it does not
 * check editMode.
 */
class SystemMessageCheckListener implements View.OnClickListener {

	private final int position;
	private final SystemMessageViewHolder holder;

	final XSPSystemMessageListAdapter adapter;

	SystemMessageCheckListener(
			XSPSystemMessageListAdapter adapter,
			int position, SystemMessageViewHolder holder) {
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
		if (adapter.selectedPositions.contains(position)) {
			holder.checkBox.setChecked(false);
			// Integer.valueOf removes by value; an int argument would remove the entry at that
			// index instead and drop the wrong position.
			adapter.selectedPositions.remove(Integer.valueOf(position));
			// The button returns to the plain colour only when the last selection is cleared,
			// while every add sets the enabled colour.
			if (adapter.selectedPositions.size() <= 0) {
				adapter.fragment.deleteButton
						.setTextColor(adapter.fragment.getResources().getColor(
								R.color.rcs_message_delete));
			}
		} else {
			holder.checkBox.setChecked(true);
			adapter.selectedPositions.add(position);
			adapter.fragment.deleteButton.setTextColor(adapter.fragment
					.getResources().getColor(R.color.rcs_message_delete_able));
		}
	}

}
