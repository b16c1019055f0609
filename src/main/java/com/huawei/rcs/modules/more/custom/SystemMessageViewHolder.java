/*
 * Caches the views of one system message row and is stored as that row's tag, so the adapter can
 * reuse a recycled row without finding its views again.
 */
package com.huawei.rcs.modules.more.custom;

import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

class SystemMessageViewHolder{
	CheckBox checkBox;
    TextView titleView;
    TextView timeView;
    TextView contentView;
    ImageView iconView;

    final XSPSystemMessageListAdapter adapter;
    SystemMessageViewHolder(XSPSystemMessageListAdapter adapter)
	{
		 this.adapter = adapter;
	}
}
