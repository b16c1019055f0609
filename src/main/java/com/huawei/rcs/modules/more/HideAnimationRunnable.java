/*
 * Runnable that hides the about screen's tips bar, setting it gone and then playing the slide-out
 * animation on it.
 */
package com.huawei.rcs.modules.more;

import android.view.View;

class HideAnimationRunnable implements Runnable {

    final ACT_MoreAboutRcs aboutRcs;

    HideAnimationRunnable(ACT_MoreAboutRcs rcs) {
        aboutRcs = rcs;
    }

    @Override
    public void run() {
        aboutRcs.tipsBar.setVisibility(View.GONE);
        aboutRcs.tipsBar.startAnimation(aboutRcs.slideOutAnimation);
    }

}
