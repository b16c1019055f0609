package com.huawei.rcs.modules.call;

import android.database.ContentObserver;
import android.os.Handler;

/*
 * 类    名：CallLogDetailObserver
 * 功能描述： 通话记录内容变化监听器
 */
class CallLogDetailObserver extends ContentObserver {
	final ACT_CallLogDetail detail;
	/**
	 * 构造函数
	 * @param $detail 通话详情界面
	 * @param $handler 消息处理器
	 */
	CallLogDetailObserver(ACT_CallLogDetail $detail, Handler $handler) {
		// Change callbacks are delivered on the handler's thread, so reloadData runs on that
		// handler's thread.
		super($handler);
		detail = $detail;
	}
	/**
	 * 通话记录手机内容改变回调
	 * @param $selfChange 是否更变
	 */
	@Override
	public void onChange(boolean $selfChange) {
		//改变内容
		detail.reloadData();
	}

}
