/*
 * Keeps the detail screen's tabs in step with the pager: selecting page 0 shows the info tab, page
 * 1 the recent tab.
 */
package com.huawei.rcs.modules.call;

import android.support.v4.view.ViewPager;

class CallLogPageChangeListener implements ViewPager.OnPageChangeListener {
    final ACT_CallLogDetail activity;
    
    CallLogPageChangeListener(ACT_CallLogDetail activity) {
        this.activity = activity;
    }
    
    /**
     * Only page selection matters here; scroll state and offsets are ignored.
     */
    @Override
    public void onPageScrollStateChanged(int state) {
        //do nothing
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        //do nothing
    }

    @Override
    public void onPageSelected(int position) {
        switch (position) {
        case 0:
            activity.showInfoTab();
            break;
        case 1:
            activity.showRecentTab();
            break;
        // Any other position changes nothing.
        default:
            //do nothing
        }
    }
}
