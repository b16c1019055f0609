/*
 * Hides the image viewer's top bar by making it gone and then playing the activity's hide
 * animation on it.
 */
package com.huawei.rcs.modules.messaging;

import android.view.View;

class HideViewAnimRunnable implements Runnable {
    final ACT_MessagingShowImage activity;

    HideViewAnimRunnable(ACT_MessagingShowImage activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        this.activity.topLayout.setVisibility(View.GONE);
        this.activity.topLayout.startAnimation(this.activity.hideAnimation);
    }
}
