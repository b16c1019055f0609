/*
 * Posted task that ends the TV select screen; it holds the tips bar to hide, which is passed in at
 * construction instead of being read from the activity.
 */
package com.huawei.rcs.modules.contacts;

import android.view.View;

import com.huawei.rcs.common.widget.XSWTipsBarView;

class TvSelectHideRunnable implements Runnable {
    final ACT_LookAfterTVSelect activity;
    private final XSWTipsBarView tipsBar;

    TvSelectHideRunnable(ACT_LookAfterTVSelect activity, XSWTipsBarView tipsBar) {
        this.activity = activity;
        this.tipsBar = tipsBar;
    }

    @Override
    public void run() {
        // The tip bar hides before the screen closes.
        tipsBar.setVisibility(View.GONE);
        activity.finish();
    }
}
