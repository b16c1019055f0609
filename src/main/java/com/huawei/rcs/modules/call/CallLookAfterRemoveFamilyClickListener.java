/*
 * On click, closes the look-after prompt and finishes the screen with RESULT_OK and action
 * "action_remove_the_family". The action string is what sets this result apart from the
 * rebind-family listener's result.
 */
package com.huawei.rcs.modules.call;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

/*
 * 类    名：CallLookAfterRemoveFamilyClickListener
 * 功能描述： 监听器
 */
class CallLookAfterRemoveFamilyClickListener implements View.OnClickListener {
	final ACT_CallLookAfter lookAfter;
	/**
	 * 构造函数
	 * @param $lookAfter 父类界面
	 */
	CallLookAfterRemoveFamilyClickListener(ACT_CallLookAfter $lookAfter) {
		lookAfter = $lookAfter;
	}

	/**
	 * 点击回调
	 */
	@Override
	public void onClick(View $v) {
		// When there is no prompt dialog the click does nothing, and no result is set.
		if (lookAfter.promptDialog != null) {
			lookAfter.promptDialog.dismiss();
			//返回移除家人的结果
			Intent $intent = new Intent();
			$intent.setAction("action_remove_the_family");
			lookAfter.setResult(Activity.RESULT_OK, $intent);
			lookAfter.finish();
		}
	}
}
