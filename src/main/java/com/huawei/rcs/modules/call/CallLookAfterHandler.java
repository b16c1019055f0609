/*
 * Runs queued work for the look-after screen. Message 1001 toggles the controls, and message 1002
 * closes the prompt dialog and finishes the screen.
 */
package com.huawei.rcs.modules.call;

import android.os.Handler;
import android.os.Message;

/*
 * 类    名：CallLookAfterHandler
 * 功能描述： 远程看护界面消息处理
 */
class CallLookAfterHandler extends Handler {
	final ACT_CallLookAfter lookAfter;
	
	/**
	 * 构造函数
	 * @param $lookAfter 界面父类
	 */
	CallLookAfterHandler(ACT_CallLookAfter $lookAfter) {
		lookAfter = $lookAfter;
	}
	

	@Override
	public void handleMessage(Message $msg) {
		switch ($msg.what){
		case 1001:
			//是否显示控制按钮
			lookAfter.toggleController();
			break;
		case 1002:
			// Skipped when the screen is already finishing, so a late 1002 does nothing.
			if(!lookAfter.isFinishing()) {
				if(lookAfter.promptDialog != null) {
					lookAfter.promptDialog.dismiss();
				}
				lookAfter.finish();
			}
			break;
		}
	}

}
