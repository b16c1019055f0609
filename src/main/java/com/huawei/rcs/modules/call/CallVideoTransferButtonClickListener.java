/*
 * Starts a transfer to a bound device. With at least one bound contact, it asks the video screen
 * to confirm the transfer. Otherwise it shows a centred warning popup and sends message 2 after
 * 3000 ms, which the video handler maps to dismissTips.
 */
package com.huawei.rcs.modules.call;

import android.view.Gravity;
import android.view.View;

import com.huawei.jialeshi.R;
import com.huawei.rcs.modules.assist.AssistModule;
import com.huawei.xs.widget.base.service.ContactsItemInfo;

import java.util.List;

/*
 * 类    名：CallVideoTransferButtonClickListener
 * 功能描述： 用于回调转移按钮
 */
class CallVideoTransferButtonClickListener implements View.OnClickListener {
	/**
	 * 视频通话主界面
	 */
	final ACT_CallVideoCall videoCall;
	/**
	 * 构造函数
	 * @param $call 视频通话主界面
	 */
	CallVideoTransferButtonClickListener(ACT_CallVideoCall $call) {
		videoCall = $call;
	}

	/**
	 * 点击回调方法
	 * @param $v 触发点击的视图
	 */
	@Override
	public void onClick(View $v) {
		//获得已绑定的联系人
		List<ContactsItemInfo> $contactsList = AssistModule.getInstance().getBoundContacts();
		// size() is called directly, so getBoundContacts must return a list, even an empty one.
		if ($contactsList.size() > 0) {
			videoCall.showTransferConfirm($contactsList);
		} else {
			//没有绑定的电视时显示提示
			videoCall.showWarningPopup(R.string.str_transfer_no_tv_bound, View.GONE);
			videoCall.popupWindow.showAtLocation((View) videoCall.findViewById(R.id.content_frame_view), 
					Gravity.CENTER, 0, 0);
			videoCall.handler.sendEmptyMessageDelayed(2, 3000L);
		}
	}
}
