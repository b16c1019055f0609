/*
 * Keeps the page indicators iconOne and iconTwo in step with the selected page. Page 0 highlights
 * iconOne and page 1 highlights iconTwo. Page 2 sets both to the normal drawable, so neither
 * indicator is lit there. Other positions change nothing, and both scroll callbacks are empty.
 */
package com.huawei.rcs.modules.call;

import android.support.v4.view.ViewPager;

import com.huawei.jialeshi.R;

class TabPageChangeListener implements ViewPager.OnPageChangeListener {
	TabPageChangeListener(FRA_CallOutgoingCallMenu caller) {
		owner = caller;
	}

	final FRA_CallOutgoingCallMenu owner;

	@Override
	public void onPageScrollStateChanged(final int state) {
	}

	@Override
	public void onPageScrolled(final int position, final float positionOffset, final int positionOffsetPixels) {

	}

	@Override
	public void onPageSelected(final int position) {
		switch (position) {
		case 0:
			owner.iconOne.setImageDrawable(owner.getResources().getDrawable(R.drawable.call_tab_selected));
			owner.iconTwo.setImageDrawable(owner.getResources().getDrawable(R.drawable.call_tab_normal));
			break;
		case 1:
			owner.iconOne.setImageDrawable(owner.getResources().getDrawable(R.drawable.call_tab_normal));
			owner.iconTwo.setImageDrawable(owner.getResources().getDrawable(R.drawable.call_tab_selected));
			break;
		case 2:
			owner.iconOne.setImageDrawable(owner.getResources().getDrawable(R.drawable.call_tab_normal));
			owner.iconTwo.setImageDrawable(owner.getResources().getDrawable(R.drawable.call_tab_normal));
			break;
		default:
			break;
		}
	}
}
