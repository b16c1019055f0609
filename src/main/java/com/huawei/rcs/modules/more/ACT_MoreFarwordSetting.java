/*
 * Edits one call forwarding rule, with a switch and the forwarding number, whose type and current
 * number arrive in the launching intent. hasNumber decides whether a value counts as a real
 * number, and that result sets both the switch and whether the number row can be used. A new
 * number is picked in ACT_MoreNumberEdit and returned to onActivityResult. Saving goes through
 * ForwardNumberSaveRunnable on TaskDispatcher with the rule type.
 */
package com.huawei.rcs.modules.more;

import android.content.Intent;
import android.text.TextUtils;

import com.huawei.jialeshi.R;
import com.huawei.rcs.common.ACT_Base;
import com.huawei.rcs.common.widget.XSPInfoItemView;
import com.huawei.rcs.common.widget.XSWSwicherInfoItem;
import com.huawei.xs.component.base.widegt.XSPTitlebarView;
import com.huawei.xs.widget.base.util.TaskDispatcher;

/**
 * 一种呼叫转移的设置：开关和转移号码。FARWORDTYPE 1无条件 2无应答 3遇忙 4不可达，
 * FARWORD_NUMBER为当前号码
 */
public class ACT_MoreFarwordSetting extends ACT_Base {

	private XSPTitlebarView titleBar;

	private XSWSwicherInfoItem forwardSwitch;

	private XSPInfoItemView numberItem;

	String forwardNumber;

	int forwardType;

	/** 号码行只在转移开启时可用 */
	static void setForwardEnabled(ACT_MoreFarwordSetting activity, boolean enabled) {
		activity.numberItem.setEnabled(enabled);
	}

	final void refreshSwitch(boolean on) {
		forwardSwitch.getSwitchButton().setSwitcherStatus(on);
	}

	/** 显示并在后台保存转移号码 */
	final void updateForwardNumber() {
		numberItem.getContentTxtView().setText(forwardNumber);
		// The displayed text is updated at once, and saving runs off the UI thread.
		TaskDispatcher.getInstance().execute(new ForwardNumberSaveRunnable(this, forwardType));
	}

	/** 打开号码输入页 */
	final void chooseForwardNumber() {
		Intent intent = new Intent(this, ACT_MoreNumberEdit.class);
		intent.putExtra("FARWORDNUMBER", forwardNumber);
		// Request code 1 is the only one onActivityResult acts on.
		startActivityForResult(intent, 1);
	}

	private boolean hasNumber(String number) {
		// For example null, "", "Disabled" or the localized no-number text give false.
		return !TextUtils.isEmpty(number) && !"Disabled".equals(number)
				&& !getString(R.string.str_more_base_settings_001_common_001_call_002_no_number).equals(number);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if (requestCode != 1) {
			return;
		}
		// 2 brings a number, 3 is a cancel; a cancel leaves the switch as the stored number says.
		if (resultCode == 2 && data != null && hasNumber(data.getStringExtra("FARWORDNUMBER"))) {
			forwardNumber = data.getStringExtra("FARWORDNUMBER");
			setForwardEnabled(this, true);
			refreshSwitch(true);
			updateForwardNumber();
		} else {
			// The displayed text is taken as the current number, so the no-number placeholder
			// leaves the switch off and the row disabled.
			String stored = numberItem.getContentTxtView().getText().toString();
			forwardNumber = stored;
			refreshSwitch(hasNumber(stored));
			setForwardEnabled(this, hasNumber(stored));
		}
	}

	@Override
	protected void initViews() {
		setContentView(R.layout.more_activity_005_base_001_common_001_call_001_farword);
		titleBar = (XSPTitlebarView) findViewById(R.id.more_farword_set_titleLayout);
		forwardSwitch = (XSWSwicherInfoItem) findViewById(R.id.more_farword_switch);
		numberItem = (XSPInfoItemView) findViewById(R.id.more_farword_number);
	}

	@Override
	protected void initDatas() {
		forwardType = getIntent().getIntExtra("FARWORDTYPE", 1);
		forwardNumber = getIntent().getStringExtra("FARWORD_NUMBER");
		int[] titles = {R.string.str_more_base_settings_001_common_001_call_003_forward_always,
			R.string.str_more_base_settings_001_common_001_call_004_forward_no_answer,
			R.string.str_more_base_settings_001_common_001_call_005_forward_busy,
			R.string.str_more_base_settings_001_common_001_call_006_forward_unreach};
		// The type is clamped into 1 to 4 before it is used as an index, for example 2 gives index
		// 1, the no-answer title, while 0 gives index 0 and 9 gives index 3.
		titleBar.setTitle(getString(titles[Math.max(0, Math.min(3, forwardType - 1))]));
		boolean on = hasNumber(forwardNumber);
		if (!on) {
			// The placeholder replaces a missing number, so onActivityResult can later read it
			// back from the row text.
			forwardNumber = getString(R.string.str_more_base_settings_001_common_001_call_002_no_number);
		}
		numberItem.getContentTxtView().setText(forwardNumber);
		refreshSwitch(on);
		setForwardEnabled(this, on);
	}

	@Override
	protected void bindEvents() {
		titleBar.setOnTitleBarClickEvent(new FarwordSettingTitleListener(this));
		forwardSwitch.getSwitchButton().setOnSwitcherStatusChaged(new ForwardSwitchListener(this));
		numberItem.setOnClickListener(new FarwordSettingClickListener(this));
	}
}
