package com.huawei.rcs.modules.more.custom;

import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * Holds the views of one call message row. CallMessageAvatarClickListener ticks or unticks its
 * check box.
 */
class CallMessageViewHolder {
	TextView titleView;
	TextView contentView;
	ImageView avatarView;
	CheckBox checkBox;

	final XSPCallMessageListAdapter adapter;

	CallMessageViewHolder(
			XSPCallMessageListAdapter adapter) {
		this.adapter = adapter;
	}
}
