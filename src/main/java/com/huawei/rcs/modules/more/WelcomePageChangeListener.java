/*
 * Tracks paging on the welcome pages: a page selection moves the selected state between indicator
 * dots, and scrolling on the last page sets welcomeShown, so a later scroll callback there closes
 * the activity when it was opened from settings.
 */
package com.huawei.rcs.modules.more;

import android.support.v4.view.ViewPager;

class WelcomePageChangeListener implements ViewPager.OnPageChangeListener {
	
	final ACT_MoreWelcomePages welcomePagesActivity;

	WelcomePageChangeListener(ACT_MoreWelcomePages activity) {
		this.welcomePagesActivity = activity;
	}

	@Override
	public void onPageScrollStateChanged(int state) {

	}

	@Override
	public void onPageScrolled(int position, float arg1, int arg2) {
		// The first callback on the last page only marks it seen; a later one while still there
		// finishes if fromSettings is set, and any other page clears the mark.
		if (position == welcomePagesActivity.pagerAdapter.getCount() - 1) {
			if (!welcomePagesActivity.welcomeShown) {
				// 记录已浏览过了
				welcomePagesActivity.welcomeShown = true;
			} else {
				// 如果为从用户设置界面调用的参看引导页，那么直接关闭页面
				if (welcomePagesActivity.fromSettings) {
					welcomePagesActivity.finish();
				}
			}

		} else {
			// 如果不是最后一页，设为没有看过
			welcomePagesActivity.welcomeShown = false;
		}
	}

	@Override
	public void onPageSelected(int position) {
		// pageIndex holds the previously selected page: the new dot is selected, the old one
		// cleared, then pageIndex moves on.
		welcomePagesActivity.pointViews[position].setSelected(true);
		welcomePagesActivity.pointViews[welcomePagesActivity.pageIndex].setSelected(false);
		welcomePagesActivity.pageIndex = position;
	}
}
