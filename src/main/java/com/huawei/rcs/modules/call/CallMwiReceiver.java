/*
 * Keeps the MWI panel on the MWI screen in step with each MWI broadcast. The state is read fresh
 * from MwiApi rather than from the intent, so the extras of the broadcast are not used. The panel
 * is hidden when no message is waiting; otherwise it is shown with the two counts.
 */
package com.huawei.rcs.modules.call;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.huawei.rcs.log.LogApi;
import com.huawei.rcs.login.MwiApi;

/*
 * 类   名：CallMwiReceiver
 * 功能表述： MWI消息通知接收器
 */
class CallMwiReceiver extends BroadcastReceiver {
	/**
	 * MWI通知显示界面
	 */
	final ACT_CallMwi mwi;
	/**
	 * CallMwiReceiver 构造函数
	 * @param $mwi MWI通知显示界面
	 */
	CallMwiReceiver(ACT_CallMwi $mwi) {
		mwi = $mwi;
	}
	/***********************************************************************
	 * <br>功能简述: 接收到MWI消息后调用，
	 * <br>功能详细描述: 更新ACT_CallMwi界面
	 * <br>注意: 使用MwiApi.getMwiMessageWait获得mwiMessageWait，如果mwiMessageWait为false
	 * 说明无新消息，则隐藏mwi的显示；
	 * 当mwiMessageWait为true时，获得邮箱新邮件数量以及新紧急邮件的数量，并显示到界面
	 *@param $context 提供访问应用资源和类的全局信息的环境
	 *@param $intent 接收到的广播数据
	 * 
	 *other void
	 ***********************************************************************/
	@Override
	public void onReceive(Context $context, Intent $intent) {
		LogApi.d("ACT_CallMVI", "mviReceiveMsgBroadcastReceiver : A MWI message is received");
		// The result is a boxed Boolean, so the negation below unboxes it, and a null value would
		// throw a NullPointerException there.
		Boolean $mwiMessageWait = MwiApi.getMwiMessageWait();
		if (!$mwiMessageWait) {
			LogApi.d("ACT_CallMVI", "have no new mail!");
			//当没有新邮件时，不显示mwi
			mwi.mwiLayout.setVisibility(View.GONE);
		} else {
			//有新邮件时显示mwi
			mwi.mwiLayout.setVisibility(View.VISIBLE);
			//获得邮箱中新邮件的数量
			int $newMsgCount = MwiApi.getMwiMessageCount(0);
			//获取邮箱中急件的数量
			int $newUrgentMsgCount = MwiApi.getMwiMessageCount(2);
			LogApi.d("ACT_CallMVI", "newMsgCount = " + $newMsgCount + "******newEmergentMsgCount = " + $newUrgentMsgCount);
			// Each count is turned into a String by concatenation, because passing a plain int to
			// setText would be read as a string resource id.
			mwi.newMsgCountView.setText("" + $newMsgCount);
			mwi.urgentMsgCountView.setText("" + $newUrgentMsgCount);
		}
	}
}
