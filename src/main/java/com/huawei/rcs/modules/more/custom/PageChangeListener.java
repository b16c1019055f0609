/*
 * On a page selection, it applies the same handling as a tap on that page's tab, then moves the
 * tab indicator to the page.
 */
package com.huawei.rcs.modules.more.custom;

import android.support.v4.view.ViewPager;

/**
 * 页卡滑动后同步导航：与点击导航做同样的处理，并移动指示条
 */
class PageChangeListener implements ViewPager.OnPageChangeListener {

	final ACT_MoreMessage owner;

	PageChangeListener(ACT_MoreMessage act) {
		this.owner = act;
	}

	@Override
	public void onPageSelected(int position) {
		// The listener receives a null view, so its onClick must not depend on its argument.
		new MoreTabClickListener(owner, position).onClick(null);
		owner.tabLayout.setCurrentTab(position);
	}

	@Override
	public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
	}

	@Override
	public void onPageScrollStateChanged(int state) {
	}
}
