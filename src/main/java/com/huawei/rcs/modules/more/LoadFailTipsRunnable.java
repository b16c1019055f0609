/*
 * When run, shows a red error tips bar with the loading-failure text on the system message
 * activity. Being a Runnable, it can be posted to the UI thread from a background callback.
 */
package com.huawei.rcs.modules.more;

import com.huawei.jialeshi.R;

class LoadFailTipsRunnable implements Runnable {
    final ACT_MoreSystemMessage activity;

    LoadFailTipsRunnable(ACT_MoreSystemMessage activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.tipsBarController.showTipsBar(
                R.drawable.common_tips_error_icon,
                R.string.loading_fail,
                R.color.rcs_red,
                0, 0, true, 0);
    }
}
