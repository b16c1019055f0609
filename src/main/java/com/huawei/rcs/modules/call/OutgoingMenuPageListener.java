/*
 * Keeps the outgoing call menu page indicators iconThree and iconFour in step with the selected
 * page. Page 0 marks iconThree selected and iconFour normal, and page 1 does the reverse. Any
 * other position leaves both icons unchanged, and the scroll callbacks do nothing.
 */
package com.huawei.rcs.modules.call;

import android.support.v4.view.ViewPager;

import com.huawei.jialeshi.R;

class OutgoingMenuPageListener implements ViewPager.OnPageChangeListener {
	OutgoingMenuPageListener(FRA_CallOutgoingCallMenu caller) {
		owner = caller;
	}

	final FRA_CallOutgoingCallMenu owner;

	@Override
	public void onPageScrollStateChanged(int state) {

	}

	@Override
	public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

	}
	@Override
	public void onPageSelected(int position) {
		switch (position) {
		case 0:
			owner.iconThree.setImageDrawable(owner.getResources().getDrawable(R.drawable.call_tab_selected));
			owner.iconFour.setImageDrawable(owner.getResources().getDrawable(R.drawable.call_tab_normal));
			break;
		case 1:
			owner.iconThree.setImageDrawable(owner.getResources().getDrawable(R.drawable.call_tab_normal));
			owner.iconFour.setImageDrawable(owner.getResources().getDrawable(R.drawable.call_tab_selected));
			break;

		default:
			break;
		}
	}
}
