/*
 * Hosts selection fragments in one container and tracks the tags it has added. initDatas adds the
 * first fragment from the abstract factory methods. bindEvents subscribes to
 * ContactSelectionNotifier, and the subscription lasts until onDestroy, with each notification
 * forwarded to onDataChanged. Back goes to handleBack while more than one tag is tracked, and
 * otherwise goes to the default handling.
 */
package com.huawei.rcs.modules.contacts;

import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;
import android.view.KeyEvent;

import com.huawei.jialeshi.R;
import com.huawei.rcs.common.ACT_Base;
import com.huawei.rcs.modules.contacts.biz.ContactSelectionNotifier;
import com.huawei.xs.widget.base.frame.XSFragment;
import com.huawei.xs.widget.base.util.AnalysisReporter;

import java.util.ArrayList;
import java.util.Observable;
import java.util.Observer;

public abstract class ACT_SelectBase extends ACT_Base implements Observer {

	/** 当前栈中的Fragment tags */
	protected ArrayList fragmentTags;

	/**
	 * Activity创建数据加载
	 */
	@Override
	protected void initDatas() {
		// The list is created here, before the first addFragment, which reads it.
		fragmentTags = new ArrayList();
		addFragment(createFragment(), getFragmentTag(), createArguments());
	}

	/**
	 * 设置布局文件
	 */
	@Override
	protected void initViews() {
		setContentView(R.layout.base_xsp_fragment_container);
	}

	/**
	 * 绑定事件
	 */
	@Override
	protected void bindEvents() {
		ContactSelectionNotifier.getInstance().addObserver(this);
	}

	/**
	 * 根据TAG获取指定的FRA
	 * 
	 * @param tag tag
	 * @return 查找到的Fragment
	 */
	protected XSFragment findFragment(String tag) {
		XSFragment fragment = (XSFragment) getSupportFragmentManager()
				.findFragmentByTag(tag);
		return fragment;
	}

	@Override
	protected void onResume() {
		super.onResume();
		AnalysisReporter.reportPageSwitchTime(this);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		ContactSelectionNotifier.getInstance().deleteObserver(this);
	}

	/**
	 * 添加FRA到当前显示容器
	 * 
	 * @param fra 要添加的FRA
	 * @param tag tag
	 * @param bundle data数据
	 */
	protected void addFragment(XSFragment fra, String tag, Bundle bundle) {
		// A null fragment or a tag already tracked adds nothing, so each tag is in the container
		// at most once.
		if (null == fra || fragmentTags.contains(tag)) {
			return;
		}

		fragmentTags.add(tag);
		fra.setArguments(bundle);
		FragmentTransaction ft = getSupportFragmentManager()
				.beginTransaction();
		ft.add(R.id.fragment_container, fra, tag);
		// commitAllowingStateLoss does not throw when the state is already saved, but the
		// transaction can then be lost if the activity is restored.
		ft.commitAllowingStateLoss();
	}

	/**
	 * 获取当前界面fragment的TAG
	 * 
	 * @return tag
	 */
	protected abstract String getFragmentTag();

	/**
	 * 创建某个指定的Fragment
	 * 
	 * @return 创建的FRA
	 */
	protected abstract XSFragment createFragment();

	/**
	 * 为创建Fragment创建initData
	 * @return 返回bundle
	 */
	protected abstract Bundle createArguments();

	/**
	 * 数据发生了变化
	 * 
	 * @param arg 数据
	 */
	protected abstract void onDataChanged(Object arg);

	/**
	 * Activity接受到返回键时执行
	 */
	protected abstract void handleBack();

	/**
	 * Observer通知回调
	 * 
	 * @param observable 被观察对象
	 * @param data 传递参数
	 */
	@Override
	public void update(Observable observable, Object data) {
		// java.util.Observable calls this on the thread that ran notifyObservers, not necessarily
		// the UI thread.
		onDataChanged(data);
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Back键，并且栈中有多个Fragment，则进行自定义处理
		boolean back = shouldHandleBack(keyCode);
		// Returning true consumes the key so the activity does not finish. For example, with tags
		// ["a","b"], Back calls handleBack; with ["a"], it goes to super.
		boolean consume = back;
		if (back) {
			handleBack();
		} else {
			consume = super.onKeyDown(keyCode, event);
		}
		return consume;
	}

	/**
	 * 返回键处理判断
	 * 
	 * @param keyCode keyCode
	 * @return 是否处理Back键来源事件
	 */
	private boolean shouldHandleBack(int keyCode) {
		// Also false before initDatas has created the list.
		return (keyCode == KeyEvent.KEYCODE_BACK)
				&& (fragmentTags != null && fragmentTags.size() > 1);
	}

}
