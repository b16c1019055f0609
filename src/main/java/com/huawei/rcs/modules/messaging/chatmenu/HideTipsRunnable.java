/*
 * Hides the no-network tips bar of GroupCallMenuClickListener with its slide-out animation.
 */
package com.huawei.rcs.modules.messaging.chatmenu;

import android.view.View;

/**
 * Slides the no-network tips bar out again.
 */
class HideTipsRunnable implements Runnable {
    final GroupCallMenuClickListener outer;

    HideTipsRunnable(GroupCallMenuClickListener outer) {
        this.outer = outer;
    }

    @Override
    public void run() {
        // The animation is started and the bar is set to GONE in the same step; both the bar and
        // the animation belong to the outer listener.
        outer.tipsBar.startAnimation(outer.slideOutAnimation);
        outer.tipsBar.setVisibility(View.GONE);
    }
}
