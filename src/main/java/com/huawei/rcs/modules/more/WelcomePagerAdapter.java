/*
 * Serves the activity's pages list to the ViewPager. Each page view is its own key object, so
 * isViewFromObject compares by identity. instantiateItem adds the view centred at wrap-content
 * size and returns it, and destroyItem removes the view at that position. The page count is the
 * list's size, and no page has a title.
 */
package com.huawei.rcs.modules.more;

import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;

/**
 * 引导页的ViewPager适配器
*/
class WelcomePagerAdapter extends PagerAdapter {
	
	final ACT_MoreWelcomePages welcomePagesActivity;
	
	WelcomePagerAdapter(ACT_MoreWelcomePages activity) {
		this.welcomePagesActivity = activity;
	}

	@Override
	public int getCount() {
		return welcomePagesActivity.pages.size(); // 返回页卡的数量
	}

	@Override
	public boolean isViewFromObject(View arg0, Object arg1) {
		return arg0 == arg1;
	}

	@Override
	public Object instantiateItem(View container, int position) {
		FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
		params.gravity = Gravity.CENTER;
		((ViewPager) container).addView((View) welcomePagesActivity.pages.get(position), params);
		return welcomePagesActivity.pages.get(position);
	}

	@Override
	public void destroyItem(View container, int position, Object object) {
		((ViewPager) container).removeView((View) welcomePagesActivity.pages.get(position));
	}

	@Override
	public CharSequence getPageTitle(int position) {
		return null;
	}
}
