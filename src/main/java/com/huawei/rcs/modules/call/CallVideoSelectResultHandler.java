/*
 * Returns a selection result from whichever activity is passed in: the data intent becomes its
 * RESULT_OK result and the activity finishes. It holds no state, so one instance can serve any
 * activity.
 */
package com.huawei.rcs.modules.call;

import android.app.Activity;
import android.content.Intent;

import com.huawei.rcs.log.LogApi;
import com.huawei.xs.widget.base.frame.FrameItemFactory;

/*
 * 类    名：CallVideoSelectResultHandler
 * 功能描述： 选择处理
 */
class CallVideoSelectResultHandler implements FrameItemFactory {
	
	/**
	 * 构造函数
	 */
	CallVideoSelectResultHandler() {
		
	}
	/**
	 * 当点击选择后，返回数据，并结束当前界面
	 */
	@Override
	public void handle(Activity $activity, Intent $data) {
		$activity.setResult(Activity.RESULT_OK, $data);
		LogApi.e("ACT_CallVideoCall", "selectResult:: finish()");
		$activity.finish();
	}
}
