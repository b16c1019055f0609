/*
 * Moves the owner's ViewPager to the page at the tapped tab index.
 */
package com.huawei.rcs.modules.more.custom;

import com.huawei.rcs.modules.more.custom.widget.AnimTabLayout;

/**
 * 点击指示条后切换到对应页卡
 */
class TabChangeListener implements AnimTabLayout.OnTabChangeListener {

	final ACT_MoreMessage owner;

	TabChangeListener(ACT_MoreMessage act) {
		this.owner = act;
	}

	@Override
	public void onTabChanged(int index) {
		owner.viewPager.setCurrentItem(index);
	}
}
