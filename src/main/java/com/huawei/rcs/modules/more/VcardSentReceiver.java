/*
 * Shows a "vcard has sent" completion tips bar on the share screen for every broadcast this
 * receiver gets. It does not read the intent, so the broadcasts it receives depend on the filter
 * it is registered with.
 */
package com.huawei.rcs.modules.more;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.huawei.jialeshi.R;

class VcardSentReceiver extends BroadcastReceiver {
    final ACT_MoreShare activity;

    VcardSentReceiver(ACT_MoreShare activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        activity.tipsBarController.showTipsBar(
            R.drawable.common_tips_complete,
            R.string.str_vcard_has_sent,
            R.color.rcs_dark_gray,
            0, 0, true, 0);
    }
}
