/*
 * Handles the skip button on the welcome pages: it lets ClosePagesHelper.skipWelcome act first and
 * then finishes the activity.
 */
package com.huawei.rcs.modules.more;

import android.view.View;

class WelcomeSkipClickListener implements View.OnClickListener {
    final ACT_MoreWelcomePages activity;

    WelcomeSkipClickListener(ACT_MoreWelcomePages activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        ClosePagesHelper.skipWelcome(activity);
        activity.finish();
    }
}
