/*
 * Shows the call settings screen: caller-ID and speaker switches, a call waiting switch, and four
 * call forwarding numbers. On every resume, loadSettingsTask runs through TaskDispatcher and posts
 * the switch data as message 3 and the forwarding list as message 4 to CallSettingHandler. That
 * handler refreshes the views, and switch changes go back through it as messages 1 and 2.
 * refreshFarwordNumbers fills the four number fields and rows by list position. isFarwordOpen and
 * showFarwordDisabledTips let the click listeners check the unconditional number before the other
 * three forwards are edited.
 */
package com.huawei.rcs.modules.more;

import android.os.Handler;
import android.text.TextUtils;
import android.view.View;

import com.huawei.jialeshi.R;
import com.huawei.rcs.common.ACT_Base;
import com.huawei.rcs.common.widget.XSPInfoItemView;
import com.huawei.rcs.common.widget.XSWSwicherInfoItem;
import com.huawei.rcs.common.widget.XSWTipsBarController;
import com.huawei.rcs.common.widget.XSWTipsBarView;
import com.huawei.xs.component.base.widegt.XSPTitlebarView;
import com.huawei.xs.widget.base.database.BizDatabase;
import com.huawei.xs.widget.base.util.PreferenceStore;
import com.huawei.xs.widget.base.util.TaskDispatcher;

import java.util.List;

/**
 * 通话设置：显示本机号码、视频通话开启扬声器、呼叫等待三个开关，以及四种呼叫转移号码
 */
public class ACT_MoreCallSetting extends ACT_Base {

	private XSPTitlebarView titleBar;

	XSWSwicherInfoItem showCallIdItem;

	XSWSwicherInfoItem openSpeakerItem;

	private XSWSwicherInfoItem callWaitingItem;

	private XSPInfoItemView alwaysItem;

	private XSPInfoItemView noAnswerItem;

	private XSPInfoItemView busyItem;

	private XSPInfoItemView unreachItem;

	private XSWTipsBarController tipsController;

	/** 无条件、无应答、遇忙、不可达转移号码（BizDatabase.queryForwardNumbers的顺序） */
	String alwaysFarwordNumber;

	String noAnswerFarwordNumber;

	String busyFarwordNumber;

	String unreachFarwordNumber;

	/**
	 * One handler carries both kinds of traffic: loaded data under codes 3 and 4, and switch saves
	 * under codes 1 and 2.
	 */
	private final Handler handler = new CallSettingHandler(this);

	/** 在后台线程读出开关与转移号码，交给handler刷新界面 */
	private final Runnable loadSettingsTask = new Runnable() {
		@Override
		public void run() {
			// The two results go out in this order from the background thread; the handler touches
			// the views on the thread it was created on.
			handler.obtainMessage(3, BizDatabase.queryCallIdSettings()).sendToTarget();
			handler.obtainMessage(4, BizDatabase.queryForwardNumbers()).sendToTarget();
		}
	};

	/** 数据库中1为开，其他为关 */
	static boolean toSwitchStatus(int value) {
		// For example 1 gives on, while 0, 2 or any other stored value gives off.
		return value == 1;
	}

	/**
	 * @param kind 1 显示本机号码，2 视频通话开启扬声器；由handler交给后台保存
	 */
	final void saveSwitchState(boolean enable, int kind) {
		// kind becomes the message code and the switch state is boxed as the message object.
		handler.obtainMessage(kind, Boolean.valueOf(enable)).sendToTarget();
	}

	final void refreshFarwordNumbers(List numbers) {
		// A null list or one with fewer than four entries leaves both the fields and the rows
		// unchanged; entries past index 3 are ignored, and any entry that is not a String makes
		// the cast throw.
		if (numbers == null || numbers.size() < 4) {
			return;
		}
		alwaysFarwordNumber = (String) numbers.get(0);
		noAnswerFarwordNumber = (String) numbers.get(1);
		busyFarwordNumber = (String) numbers.get(2);
		unreachFarwordNumber = (String) numbers.get(3);
		alwaysItem.getContentTxtView().setText(alwaysFarwordNumber);
		noAnswerItem.getContentTxtView().setText(noAnswerFarwordNumber);
		busyItem.getContentTxtView().setText(busyFarwordNumber);
		unreachItem.getContentTxtView().setText(unreachFarwordNumber);
	}

	/**
	 * 无条件转移未开启时，其他三种转移才可设置
	 * @param alwaysNumber 无条件转移号码
	 */
	final boolean isFarwordOpen(String alwaysNumber) {
		// For example null, "", "Disabled" or the localized no-number text give true, and any
		// other string gives false.
		return TextUtils.isEmpty(alwaysNumber) || "Disabled".equals(alwaysNumber)
				|| getString(R.string.str_more_base_settings_001_common_001_call_002_no_number).equals(alwaysNumber);
	}

	final void showFarwordDisabledTips() {
		// Uses the error icon and dark gray text; the zeros and true are passed to
		// XSWTipsBarController as they stand.
		tipsController.showTipsBar(R.drawable.common_tips_error_icon,
				R.string.str_more_base_settings_001_common_001_call_008_always_forward_on, R.color.rcs_dark_gray,
				0, 0, true, 0);
	}

	@Override
	protected void initViews() {
		setContentView(R.layout.more_activity_005_base_001_common_001_call);
		titleBar = (XSPTitlebarView) findViewById(R.id.more_call_set_titleLayout);
		showCallIdItem = (XSWSwicherInfoItem) findViewById(R.id.more_call_show_my_number_switch);
		openSpeakerItem = (XSWSwicherInfoItem) findViewById(R.id.more_call_open_speaker_switch);
		callWaitingItem = (XSWSwicherInfoItem) findViewById(R.id.more_call_waiting_switch);
		alwaysItem = (XSPInfoItemView) findViewById(R.id.more_call_forward_always);
		noAnswerItem = (XSPInfoItemView) findViewById(R.id.more_call_forward_no_answer);
		busyItem = (XSPInfoItemView) findViewById(R.id.more_call_forward_busy);
		unreachItem = (XSPInfoItemView) findViewById(R.id.more_call_forward_unreach);
		tipsController = new XSWTipsBarController((XSWTipsBarView) findViewById(R.id.more_call_set_tips_bar));
	}

	@Override
	protected void initDatas() {
		titleBar.setTitle(getString(R.string.str_more_base_settings_001_common_001_call));
		// Call waiting is read only from this preference, defaulting to off; loadSettingsTask does
		// not load it.
		callWaitingItem.getSwitchButton().setSwitcherStatus(PreferenceStore.getInstance(mContext,
				"com.huawei.rcs.common.APP_RCS").getBoolean("key_call_waiting", false));
	}

	@Override
	protected void bindEvents() {
		titleBar.setOnTitleBarClickEvent(new CallSettingTitleListener(this));
		showCallIdItem.getSwitchButton().setOnSwitcherStatusChaged(new CallForwardSwitchListener(this));
		openSpeakerItem.getSwitchButton().setOnSwitcherStatusChaged(new CallSettingSwitchListener(this));
		callWaitingItem.getSwitchButton().setOnSwitcherStatusChaged(new CallWaitingSwitchListener(this));
		alwaysItem.setOnClickListener(new AlwaysFarwordClickListener(this));
		noAnswerItem.setOnClickListener(new NoAnswerFarwordClickListener(this));
		busyItem.setOnClickListener(new BusyFarwordClickListener(this));
		unreachItem.setOnClickListener(new UnreachFarwordClickListener(this));
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Reloaded on every resume, so a number saved in the forward screen shows on return.
		TaskDispatcher.getInstance().execute(loadSettingsTask);
	}
}
