/*
 * Opens the welcome pages from the about screen by calling WelcomeNavigator with the settings flag
 * set to true.
 */
package com.huawei.rcs.modules.more;

import android.view.View;

import com.huawei.rcs.log.LogApi;

/**
 * 欢迎界面跳转监听
 */
class WelcomeClickListener implements View.OnClickListener {

    final ACT_MoreAboutRcs activity;

    WelcomeClickListener(ACT_MoreAboutRcs moreAboutRcs) {
        activity = moreAboutRcs;
    }

    @Override
    public void onClick(View v) {
        LogApi.d("ACT_MoreAboutRcs", "onWelcomeClickListener enter");
        // mContext must be an Activity here, because startWelcomeFromSettings takes an Activity.
        WelcomeNavigator.startWelcomeFromSettings(activity.mContext, true);
    }
}
