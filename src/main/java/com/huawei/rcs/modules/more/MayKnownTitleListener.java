/*
 * Handles title-bar taps on the may-know screen. The left button finishes the activity. Taps on
 * the right button or the title are accepted and do nothing.
 */
package com.huawei.rcs.modules.more;

import android.view.View;

import com.huawei.xs.component.base.widegt.TitleBarClickListener;

class MayKnownTitleListener implements TitleBarClickListener {

	final ACT_MoreMayKnown mayKnownActivity;

	MayKnownTitleListener(ACT_MoreMayKnown act_MoreChatSetting) {
		mayKnownActivity = act_MoreChatSetting;
	}

	@Override
	public void onLeftClick(View v) {
		mayKnownActivity.finish();
	}

	@Override
	public void onRightClick(View v) {

	}

	@Override
	public void onTitleClick(View v) {

	}
}
