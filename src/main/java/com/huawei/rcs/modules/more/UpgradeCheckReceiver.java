/*
 * Broadcast receiver that reacts to an upgrade check result on the about screen. It reads the
 * result code from the intent extras and the manual-upgrade flag from private preferences. It
 * shows a completion tip for codes 0, 1 and 255. It hides the new-version icon only when the check
 * was manual and the code is 255.
 */
package com.huawei.rcs.modules.more;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;

import com.huawei.jialeshi.R;

class UpgradeCheckReceiver extends BroadcastReceiver {

    final ACT_MoreAboutRcs aboutRcs;

    UpgradeCheckReceiver(ACT_MoreAboutRcs rcs) {
        aboutRcs = rcs;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        final Bundle bundle = intent.getExtras();
        // A missing check_result reads as 0, which takes the tip branch.
        int checkResult = bundle.getInt("check_result", 0);
        SharedPreferences sp = aboutRcs.getSharedPreferences(
                "upgrade_name", Context.MODE_PRIVATE);
        // With no stored flag the check counts as manual.
        boolean isManual = sp.getBoolean("manualUpgrade",
                true);

        if (checkResult == 0
                || checkResult == 1
                || checkResult == 255) {
            aboutRcs.showInfoTips(
                    R.drawable.common_tips_complete,
                    aboutRcs.mContext
                            .getString(R.string.str_more_base_settings_003_about_003_upgrade_005_newversion),
                    "");
        }

        if (isManual && checkResult == 255) {
            aboutRcs.newVersionIcon.setVisibility(View.GONE);
        }
    }

}
