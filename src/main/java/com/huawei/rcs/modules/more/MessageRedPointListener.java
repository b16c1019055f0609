/*
 * Switches the more screen's title bar right icon to the red-point message selector each time the
 * unread notification count callback fires.
 */
package com.huawei.rcs.modules.more;

import com.huawei.jialeshi.R;
import com.huawei.rcs.modules.more.custom.listener.CustomDataListener;

/**
 * 
 * ClassName: MessageRedPointListener 
 * @Description: (消息数据监听类)
 */
class MessageRedPointListener implements CustomDataListener {
	final FRA_MoreMain fragment;

	MessageRedPointListener(FRA_MoreMain moreMain) {
		fragment = moreMain;
	}

	/**
	 * 
	 * onCustomDataChanged(刷新通知未读信息总数回调)
	 * @param count
	 * @see com.huawei.rcs.modules.more.custom.listener.CustomDataListener#onCustomDataChanged(int)
	 */
	@Override
    public void onCustomDataChanged(int count) {
		// The count is not read, so a callback with a count of 0 also sets the red-point icon.
		fragment.titleBar.setRightIcon(R.drawable.more_title_message_red_point_selector);
	}
}
