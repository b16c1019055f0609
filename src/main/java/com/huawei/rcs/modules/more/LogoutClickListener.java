/*
 * Runs the logout sequence when the logout item is clicked. It disables the item and shows a
 * logging-out tips bar with a slide-in animation. It then stops push, logs out, force-stops
 * contact sync and relaunches the app.
 */
package com.huawei.rcs.modules.more;

import android.view.View;

import com.huawei.jialeshi.R;
import com.huawei.rcs.contact_sync.ContactSyncApi;
import com.huawei.rcs.log.LogApi;
import com.huawei.rcs.login.LoginApi;
import com.huawei.rcs.modules.main.MainLauncher;
import com.huawei.xs.widget.push.registration.PushManager;

/**
 * 注销点击事件监听
 * 
 * 
 */
class LogoutClickListener implements View.OnClickListener {
    final FRA_MoreMain fragment;

    LogoutClickListener(FRA_MoreMain moreMain) {
        fragment = moreMain;
    }

    @Override
    public void onClick(View v) {
        LogApi.d(fragment.TAG, "onClick_loginOut(), the user click logout !");
        // A disabled view no longer reports clicks, so a second tap cannot start logout again
        // while this sequence runs.
        fragment.logoutItem.setEnabled(false);
        fragment.showTipsBar(R.drawable.common_tips_login_ongoing,
            fragment.context.getString(R.string.str_more_base_settings_being_loginout), "");
        fragment.tipsBar.startAnimation(fragment.slideInAnimation);
        PushManager.disablePushAsync();
        LoginApi.logout();
        ContactSyncApi.terminateSync(1); // 退出时强制停止
        MainLauncher.relaunch(fragment.context);
    }
}
