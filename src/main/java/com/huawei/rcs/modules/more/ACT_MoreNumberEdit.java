/*
 * Edits a call-forwarding number: the current number comes from the launch intent and is shown
 * fully selected, a title-bar listener and a text watcher react to edits, and a tap outside the
 * focused EditText hides the keyboard.
 */
package com.huawei.rcs.modules.more;

import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;

import com.huawei.jialeshi.R;
import com.huawei.rcs.common.ACT_Base;
import com.huawei.xs.component.base.widegt.XSPTitlebarView;
import com.huawei.xs.widget.base.util.KeyboardUtil;

/**
 * 呼叫转移电话号码输入
 */
public class ACT_MoreNumberEdit extends ACT_Base {

	XSPTitlebarView titleBar;

	EditText numberEdit;

	final void closePage() {
		finish();
	}

	/**
	 * 判断触摸点是否在EditText外
	 */
	private boolean isOutsideEditText(View v, MotionEvent event) {
		// Returns true only when the focused view is an EditText and the touch is not strictly
		// inside its window bounds. A null or non-EditText focus gives false, so the keyboard is
		// left alone; points exactly on an edge count as outside.
		boolean ret = false;
		if (v != null && (v instanceof EditText)) {
			int[] location = new int[2];
			v.getLocationInWindow(location);
			int left = location[0];
			int top = location[1];
			int right = left + v.getWidth();
			int bottom = top + v.getHeight();

			if ((event.getX() > left && event.getX() < right && event.getY() > top && event.getY() < bottom)) {
				// 点击处于EditText内
				ret = false;
			} else {
				ret = true;
			}
		}
		return ret;
	}

	@Override
	protected void bindEvents() {
		titleBar.setOnTitleBarClickEvent(new NumberEditTitleListener(this));
		numberEdit.addTextChangedListener(new NumberEditTextWatcher(this));
	}

	@Override
	public boolean dispatchTouchEvent(MotionEvent ev) {
		// Only ACTION_DOWN is checked, and every event is still passed to super, so taps keep
		// reaching their targets.
		if (ev.getAction() == MotionEvent.ACTION_DOWN) {
			View v = getCurrentFocus();
			if (isOutsideEditText(v, ev)) {
				// 点击在View外才需要隐藏
				KeyboardUtil.hideKeyboard(numberEdit);
			}
		}
		return super.dispatchTouchEvent(ev);
	}

	@Override
	protected void initDatas() {
		titleBar.setTitle(getString(R.string.str_more_base_settings_001_common_001_call_007_forward_to));
		String number = getIntent().getStringExtra("FARWORDNUMBER");
		numberEdit.setText(number);
		// Selecting all the text lets new typing replace the old number; a missing extra leaves
		// the field empty.
		numberEdit.selectAll();
	}

	@Override
	protected void initViews() {
		setContentView(R.layout.more_activity_005_base_001_common_001_call_002_input_number);

		titleBar = (XSPTitlebarView) findViewById(R.id.more_farword_number_titleLayout);

		// The done action starts disabled, with a matching icon, until something else enables it.
		titleBar.setRightIcon(R.drawable.common_title_done_disable);
		titleBar.setRightEnable(false);
		numberEdit = (EditText) findViewById(R.id.more_farword_number_edit);
	}
}
