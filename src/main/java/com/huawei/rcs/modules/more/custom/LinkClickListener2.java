/*
 * Handles a click on a system message link by calling openShareWeb with an action string that
 * depends on whether the content is URL or HTML.
 */
package com.huawei.rcs.modules.more.custom;

import android.view.View;

import com.huawei.rcs.modules.more.custom.database.ContentType;

class LinkClickListener2 implements View.OnClickListener {

	private final int position;
	private final ContentType type;

	final XSPSystemMessageListAdapter adapter;

	LinkClickListener2(
			XSPSystemMessageListAdapter adapter,
			int position, ContentType type) {
		this.adapter = adapter;
		this.position = position;
		this.type = type;
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see android.view.View.OnClickListener#onClick(android.view.View)
	 */
	@Override
	public void onClick(View v) {
		// In edit mode the click has no effect.
		if (adapter.editMode) {
			return;
		}

		// 防止非法操作
		if (position < 0 || position > adapter.fragment.messages.size() - 1) {
			return;
		}

		// URL and HTML map to different action strings, and any other type does nothing.
		switch (type) {
		case URL:
			adapter.fragment.openShareWeb(position, "intent_action_url");
			break;
		case HTML:
			adapter.fragment.openShareWeb(position, "intent_action_html");
			break;
		default:
			break;
		}
	}

}
