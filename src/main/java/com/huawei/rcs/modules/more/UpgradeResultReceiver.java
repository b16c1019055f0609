/*
 * Handles the upgrade check result broadcast for the About screen. Codes 0, 1 and 255 in
 * check_result show a success tips bar. Code 255 also hides the new-version icon when
 * manualUpgrade is set.
 */
package com.huawei.rcs.modules.more;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;

import com.huawei.jialeshi.R;

class UpgradeResultReceiver extends BroadcastReceiver {

    final ACT_MoreAboutRcs activity;

    UpgradeResultReceiver(ACT_MoreAboutRcs activity) {
        this.activity = activity;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        int new_version = intent.getExtras().getInt("check_result", 0);
        SharedPreferences mPrefs = activity.getSharedPreferences(
                "upgrade_name", Context.MODE_PRIVATE);
        // Read from the private upgrade_name preferences; it counts as true when never stored.
        boolean manual = mPrefs
                .getBoolean("manualUpgrade", true);
        if (0 == new_version || 1 == new_version
                || 255 == new_version) {
            activity
                    .showSuccessTips(
                            R.drawable.common_tips_complete,
                            activity.mContext
                                    .getString(R.string.str_more_base_settings_003_about_003_upgrade_005_newversion),
                            "");
        }
        // For example, code 255 with no stored flag shows the tips and hides the icon, while code
        // 1 leaves the icon unchanged.
        if (manual) {
            if (255 == new_version) {
                activity.newVersionIcon.setVisibility(View.GONE);
            }
        }
    }

}
