/*
 * Runs the upgrade check from the About screen only while the IMS connection is up. When
 * connected, the click goes to onClick_CheckUpgrade on the activity; otherwise an error tips bar
 * says the check needs a connection.
 */
package com.huawei.rcs.modules.more;

import android.view.View;

import com.huawei.jialeshi.R;
import com.huawei.rcs.log.LogApi;
import com.huawei.rcs.login.LoginApi;

class CheckUpdateClickListener implements View.OnClickListener {

    final ACT_MoreAboutRcs activity;

    CheckUpdateClickListener(ACT_MoreAboutRcs activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        LogApi.d("ACT_MoreAboutRcs", "onCheckUpdateClickListener enter");
        // The connection state is read at click time, so a tap after reconnecting starts the
        // check.
        if (LoginApi.isImsConnected()) {
            activity.onClick_CheckUpgrade(v);
        } else {
            activity.showErrorTips(
                    R.drawable.common_tips_error_icon,
                    activity.mContext
                            .getResources()
                            .getString(
                                    R.string.str_more_base_settings_003_about_003_upgrade_009_check_disconnect),
                    "");
        }
    }

}
