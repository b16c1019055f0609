/*
 * Edits the user's nickname, which is item 1 of ContactApi.getMyInfo. initDatas loads the current
 * value into the field and puts the cursor after it. saveName writes the field's text back to the
 * same item.
 */
package com.huawei.rcs.modules.more;

import android.widget.EditText;
import android.widget.ImageView;

import com.huawei.jialeshi.R;
import com.huawei.rcs.common.ACT_Base;
import com.huawei.rcs.contact.ContactApi;
import com.huawei.xs.component.base.widegt.XSPTitlebarView;

/**
 * 修改昵称：保存后由UPDATE_MYINFO_RESULT通知更多页刷新
 */
public class ACT_MoreModifyName extends ACT_Base {

	XSPTitlebarView titleBar;

	EditText nameEdit;

	ImageView clearButton;

	/** 昵称是我的信息的第1项 */
	final void saveName() {
		// The text is trimmed before saving, so "  Tom " is stored as "Tom" and an all-space entry
		// is stored as an empty string.
		ContactApi.getMyInfo().updateItem(mContext, 1, nameEdit.getText().toString().trim());
	}

	@Override
	protected void initViews() {
		setContentView(R.layout.more_activity_005_modify_name);
		titleBar = (XSPTitlebarView) findViewById(R.id.more_modify_name_titleLayout);
		nameEdit = (EditText) findViewById(R.id.more_modify_name_edit);
		clearButton = (ImageView) findViewById(R.id.more_modify_name_clear);
	}

	@Override
	protected void initDatas() {
		titleBar.setTitle(getString(R.string.str_more_modify_name));
		titleBar.setRightIcon(R.drawable.common_title_done_selector);
		// The watcher is attached before setText, so it also sees the initial value being loaded.
		nameEdit.addTextChangedListener(new ModifyNameTextWatcher(this));
		nameEdit.setText(ContactApi.getMyInfo().getMyPresence().getItemString(1));
		nameEdit.setSelection(nameEdit.getText().length());
	}

	@Override
	protected void bindEvents() {
		titleBar.setOnTitleBarClickEvent(new ModifyNameTitleListener(this));
		clearButton.setOnClickListener(new ModifyNameClearListener(this));
	}
}
