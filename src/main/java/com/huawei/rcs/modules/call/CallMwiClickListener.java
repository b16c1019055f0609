package com.huawei.rcs.modules.call;

import android.view.View;

import com.huawei.rcs.modules.call.biz.CallEntity;
import com.huawei.rcs.modules.call.biz.CallLauncher;
import com.huawei.rcs.modules.call.biz.MwiManager;

/*
 * 类    名：CallMwiClickListener
 * 功能描述： 按钮监听器
 */
class CallMwiClickListener implements View.OnClickListener {
	/**
	 * Mwi父类
	 */
	final ACT_CallMwi mwi;
	/**
	 * 构造函数
	 * @param $mwi 父类
	 */
	CallMwiClickListener(ACT_CallMwi $mwi) {
		// Holds the screen whose mContext is used to call the MWI account, with call type 101, on
		// each click.
		mwi = $mwi;
	}
	/**
	 * 点击回调方法
	 * @param $v 当前视图
	 */
	@Override
	public void onClick(View $v) {
		//呼叫MWI账号
		CallLauncher.launchCall(mwi.mContext, 
				new CallEntity(MwiManager.getMwiAccount(), 101));
	}
}
