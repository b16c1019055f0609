/*
 * Hides the About screen's tips bar by setting it GONE and then starting the slide-out animation
 * on it.
 */
package com.huawei.rcs.modules.more;

import android.view.View;

class HideViewRunnable implements Runnable {

    final ACT_MoreAboutRcs activity;

    HideViewRunnable(ACT_MoreAboutRcs activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.tipsBar.setVisibility(View.GONE);
        activity.tipsBar.startAnimation(activity.slideOutAnimation);
    }

}
