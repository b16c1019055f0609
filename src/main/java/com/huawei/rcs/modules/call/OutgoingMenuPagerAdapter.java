/*
 * Supplies the owner's menuViews list to a ViewPager, with each page showing the view at that
 * index. The page key returned by instantiateItem is the view itself, which is why
 * isViewFromObject compares by identity. A null list gives zero pages.
 */
package com.huawei.rcs.modules.call;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

class OutgoingMenuPagerAdapter extends PagerAdapter {
	OutgoingMenuPagerAdapter(FRA_CallOutgoingCallMenu caller) {
		owner = caller;
	}

	final FRA_CallOutgoingCallMenu owner;

	@Override
	public void destroyItem(final ViewGroup container, final int position,
			final Object object) {
		// The view is removed by its list index, not through the passed object, so the list has to
		// keep the same order while pages are attached.
		container.removeView((View) owner.menuViews.get(position));
	}

	@Override
	public int getCount() {
		return owner.menuViews == null ? 0 : owner.menuViews.size();
	}

	@Override
	public Object instantiateItem(final ViewGroup container, final int position) {
		container.addView((View) owner.menuViews.get(position));
		return owner.menuViews.get(position);
	}

	@Override
	public boolean isViewFromObject(final View view, final Object object) {
		return view == object;
	}

}
