/*
 * Runs when the transfer choice in the confirm dialog is picked. It closes the dialog first. With
 * several contacts it opens the contact menu so one can be picked; with exactly one it transfers
 * to that number directly.
 */
package com.huawei.rcs.modules.call;

import android.view.View;

import com.huawei.jialeshi.R;
import com.huawei.xs.component.base.widegt.XSPAlertDialog;
import com.huawei.xs.widget.base.service.ContactsItemInfo;

import java.util.List;

/*
 * 类    名：CallVideoTransferChoiceClickListener
 * 功能描述： 监听点击
 */
class CallVideoTransferChoiceClickListener implements View.OnClickListener {
	
	/**
	 * 视频通话主界面
	 */
	final ACT_CallVideoCall videoCall;
	/**
	 * 对话框控制
	 */
	private final XSPAlertDialog dialog;
	/**
	 * 数据列表
	 */
	private final List contacts;
	/**
	 * 构造函数
	 * @param $call 视频通话主界面
	 * @param $dialog 对话框控制
	 * @param $list 列表
	 */
	CallVideoTransferChoiceClickListener(ACT_CallVideoCall $call, XSPAlertDialog $dialog, List $list) {
		videoCall = $call;
		this.dialog = $dialog;
		this.contacts = $list;
	}
	/**
	 * 点击回调方法
	 * @param $v 触发的视图
	 */
	@Override
	public void onClick(View $v) {
		this.dialog.dismiss();
		if (contacts.size() > 1) {
			String $operation = videoCall.getString(R.string.str_call_capacity_transfer_007_010);
			// The title template's "$operation$" placeholder is filled with the transfer operation
			// text.
			String $title = videoCall.getString(R.string.str_tv_assist_choose_number).replace("$operation$", $operation);
			videoCall.contactMenu.show(contacts, $title, 4, videoCall.findViewById(R.id.content_frame_view));
		} else {
			// An empty list would fail at get(0), so this branch relies on callers passing at
			// least one contact, as the transfer button does.
			String $telnum = ((ContactsItemInfo) contacts.get(0)).getPhoneNumber();
			videoCall.completeTransfer($telnum);
		}
	}
}
