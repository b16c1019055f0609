/*
 * Lets the user toggle four message-notification settings: receiving notifications, sound,
 * vibration and a silent-at-night mode. Each switch starts from a boolean in the APP_RCS
 * preference store and gets its own listener class, which is given this activity. While
 * notifications are off, the sound and vibration rows are hidden.
 */
package com.huawei.rcs.modules.more;

import android.view.View;
import android.widget.LinearLayout;

import com.huawei.jialeshi.R;
import com.huawei.rcs.common.ACT_Base;
import com.huawei.rcs.common.widget.XSWSwicherInfoItem;
import com.huawei.xs.component.base.widegt.XSPTitlebarView;
import com.huawei.xs.widget.base.util.PreferenceStore;

public class ACT_MoreNewMsgReport extends ACT_Base {

	private XSPTitlebarView titleBar;

	// 接受消息通知按钮
	private XSWSwicherInfoItem receiveNoticeSwitch;

	// 语音通知按钮
	private XSWSwicherInfoItem voiceNoticeSwitch;

	// 振动通知按钮
	private XSWSwicherInfoItem shakeNoticeSwitch;

	// 语音通知布局
	private LinearLayout voiceNoticeLayout;

	// 振动通知布局
	private LinearLayout shakeNoticeLayout;

	private XSWSwicherInfoItem silentNightSwitch;
	
	/**
	 * Package-private and final, so the listener classes in this package that hold this activity
	 * can call it.
	 */
	final void closePage() {
		finish();
	}

	// 设置消息通知控件是否显示
	final void setNoticeDetailVisible(boolean visible) {
		// GONE, unlike INVISIBLE, also frees the rows' layout space, so the items below move up
		// while notifications are off.
		if (visible) {
			voiceNoticeLayout.setVisibility(View.VISIBLE);
			shakeNoticeLayout.setVisibility(View.VISIBLE);
		} else {
			voiceNoticeLayout.setVisibility(View.GONE);
			shakeNoticeLayout.setVisibility(View.GONE);
		}
	}

	// 初始化设置
	private void initSwitchStates() {
		// 是否开启通知
		boolean isReceiveNotice = PreferenceStore.getInstance(mContext, "com.huawei.rcs.common.APP_RCS").getBoolean("key_request_notify", true);
		// Defaults when nothing is stored: notifications, sound and vibration on, silent-at-night
		// off.
		receiveNoticeSwitch.getSwitchButton().setSwitcherStatus(isReceiveNotice);
		// The detail rows follow the stored receive setting, so with notifications off they start
		// hidden while their switches still show their own stored states.
		setNoticeDetailVisible(isReceiveNotice);
		voiceNoticeSwitch.getSwitchButton().setSwitcherStatus(PreferenceStore.getInstance(mContext, "com.huawei.rcs.common.APP_RCS").getBoolean("key_request_sound_notify", true));
		shakeNoticeSwitch.getSwitchButton().setSwitcherStatus(PreferenceStore.getInstance(mContext, "com.huawei.rcs.common.APP_RCS").getBoolean("key_request_vibrate_notify", true));
		
		silentNightSwitch.getSwitchButton().setSwitcherStatus(PreferenceStore.getInstance(mContext, "com.huawei.rcs.common.APP_RCS").getBoolean("key_forbid_notify_at_default_time_zone", false));
		
	}

	@Override
	protected void bindEvents() {
		titleBar.setOnTitleBarClickEvent(new NewMsgReportTitleListener(this));
		receiveNoticeSwitch.getSwitchButton().setOnSwitcherStatusChaged(new NewMsgNotifySwitchListener(this));
		voiceNoticeSwitch.getSwitchButton().setOnSwitcherStatusChaged(new NewMsgSoundSwitchListener(this));
		shakeNoticeSwitch.getSwitchButton().setOnSwitcherStatusChaged(new NewMsgVibrateSwitchListener(this));
		silentNightSwitch.getSwitchButton().setOnSwitcherStatusChaged(new NewMsgForbidSwitchListener(this));
		
	}

	@Override
	protected void initDatas() {
		titleBar.setTitle(getString(R.string.str_more_base_settings_001_common_002_chat_002_newmsg_001_report));
		// initSwitchStates reads the switch items, so it depends on initViews having looked them
		// up already.
		initSwitchStates();
	}

	@Override
	protected void initViews() {
		// The layout must contain every id looked up below, because each result is cast and later
		// used with no null check.
		setContentView(R.layout.more_activity_005_base_001_common_002_chat_001_new_msg_report);

		titleBar = (XSPTitlebarView) findViewById(R.id.more_newmsg_report_titleLayout);
		voiceNoticeLayout = (LinearLayout) findViewById(R.id.new_msg_voice_notice_ll);
		shakeNoticeLayout = (LinearLayout) findViewById(R.id.new_msg_shake_notice_ll);

		receiveNoticeSwitch = (XSWSwicherInfoItem) findViewById(R.id.receive_new_msg_notice_switch);
		voiceNoticeSwitch = (XSWSwicherInfoItem) findViewById(R.id.new_msg_voice_notice_switch);
		shakeNoticeSwitch = (XSWSwicherInfoItem) findViewById(R.id.new_msg_shake_notice_switch);
		silentNightSwitch = (XSWSwicherInfoItem) findViewById(R.id.silent_at_night_mode_switch);
	}
}
