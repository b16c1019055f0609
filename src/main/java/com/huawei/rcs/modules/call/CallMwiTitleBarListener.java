package com.huawei.rcs.modules.call;

import android.view.View;

import com.huawei.xs.component.base.widegt.TitleBarClickListener;

/*
 * 类    名：CallMwiTitleBarListener
 * 功能描述： 标题栏点击监听事件
 */
class CallMwiTitleBarListener implements TitleBarClickListener {
	/**
	 * MwiActivity 父类
	 */
	final ACT_CallMwi mwi;
	/**
	 * 构造函数
	 * @param $mwi 获取父类
	 */
	CallMwiTitleBarListener(ACT_CallMwi $mwi) {
		mwi = $mwi;
	}

	/**
	 * 点击左侧回调
	 */
	@Override
	public void onLeftClick(View $v) {
		// Only the left button acts, finishing the screen; right and title clicks are ignored.
		mwi.finish();
	}

	@Override
	public void onRightClick(View $v) {

	}

	@Override
	public void onTitleClick(View $v) {

	}

}
