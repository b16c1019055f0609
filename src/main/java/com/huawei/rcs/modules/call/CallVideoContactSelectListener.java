package com.huawei.rcs.modules.call;

import com.huawei.rcs.modules.assist.widget.BindMenuListener;
import com.huawei.xs.widget.base.service.ContactsItemInfo;

/*
 * 类   名：CallVideoContactSelectListener
 * 功能表述：提供获取界面选中数据的
 */
class CallVideoContactSelectListener implements BindMenuListener {
	/**
	 * 视频通话主界面
	 */
	final ACT_CallVideoCall videoCall;
	/**
	 * 构造函数
	 * @param $call 视频通话主界面
	 */
	CallVideoContactSelectListener(ACT_CallVideoCall $call) {
		videoCall = $call;
	}
	/***********************************************************************
	 * <br>功能简述: 父类的抽象方法
	 * <br>功能详细描述: 该方法作用是获得选中的联系人信息，进入该方法后
	 * 隐藏界面中的弹出框，并转移到选中联系人的号码
	 * <br>注意:
	 *@param $position 列表的条目
	 *@param $contact 选中联系人信息
	 * 
	 *other void
	 ***********************************************************************/
	@Override
	public void onItemAction(int $position, ContactsItemInfo $contact) {
		// The menu is dismissed before the transfer to the chosen contact's number. The position
		// argument is not used; this is the multi-contact counterpart of the single-contact
		// transfer.
		videoCall.contactMenu.dismiss();
		videoCall.completeTransfer($contact.getPhoneNumber());
	}
}
