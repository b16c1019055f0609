/*
 * Shows the chat settings screen: a read-receipt switch backed by a stored preference, and a row
 * that opens new-message notification settings. Views are found in initViews, the switch is filled
 * in initDatas, and listeners are attached in bindEvents.
 */
package com.huawei.rcs.modules.more;

import com.huawei.jialeshi.R;
import com.huawei.rcs.common.ACT_Base;
import com.huawei.rcs.common.widget.XSPInfoItemView;
import com.huawei.rcs.common.widget.XSWSwicherInfoItem;
import com.huawei.xs.component.base.widegt.XSPTitlebarView;
import com.huawei.xs.widget.base.util.PreferenceStore;

/**
 * 聊天设置：已读回执开关和新消息提醒入口
 */
public class ACT_MoreChatSetting extends ACT_Base {

	private XSPTitlebarView titleBar;

	private XSWSwicherInfoItem readReceiptItem;

	private XSPInfoItemView newMsgReportItem;

	@Override
	protected void initViews() {
		setContentView(R.layout.more_activity_005_base_001_common_002_chat);
		titleBar = (XSPTitlebarView) findViewById(R.id.more_chat_set_titleLayout);
		readReceiptItem = (XSWSwicherInfoItem) findViewById(R.id.more_chat_read_receipt_switch);
		newMsgReportItem = (XSPInfoItemView) findViewById(R.id.more_chat_new_msg_report);
	}

	@Override
	protected void initDatas() {
		titleBar.setTitle(getString(R.string.str_more_base_settings_001_common_002_chat));
		// Defaults to on, so read receipts count as enabled until the preference is saved as
		// false.
		readReceiptItem.getSwitchButton().setSwitcherStatus(PreferenceStore.getInstance(mContext,
				"com.huawei.rcs.common.APP_RCS").getBoolean("key_request_display_notify", true));
	}

	@Override
	protected void bindEvents() {
		titleBar.setOnTitleBarClickEvent(new ChatSettingTitleListener(this));
		readReceiptItem.getSwitchButton().setOnSwitcherStatusChaged(new ChatReadReceiptSwitchListener(this));
		newMsgReportItem.setOnClickListener(new ChatSettingReportClickListener(this));
	}
}
