/*
 * Logs the new status and reason from each login status broadcast. For any status other than 1
 * combined with reason 4 or 8, it hides the fragment's tips bar, plays the slide-out animation and
 * relaunches the app through MainLauncher.
 */
package com.huawei.rcs.modules.more;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.huawei.rcs.log.LogApi;
import com.huawei.rcs.modules.main.MainLauncher;

/**
 * 登录状态的接口广播
 * 
 * 
 */
class LoginStatusReceiver extends BroadcastReceiver {
    final FRA_MoreMain fragment;

    LoginStatusReceiver(FRA_MoreMain fraMoreMain) {
        fragment = fraMoreMain;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        int extra_login_status = intent.getIntExtra("new_status", -1);
        int extra_reason = intent.getIntExtra("reason", -1);
        LogApi.d(fragment.TAG, "receive login status changed broadcast status: "
            + extra_login_status + " reason: " + extra_reason);
        int status = intent.getIntExtra("new_status", -1);
        int result = intent.getIntExtra("reason", -1);
        LogApi.d(fragment.TAG, "Receivte ims connection staus change broadcast: status = " + status
            + "result code = " + result);
        // A missing extra defaults to -1. A broadcast without "new_status" therefore counts as a
        // status other than 1 and reaches the disconnect branch.
        if (status != 1) {
            LogApi.d(fragment.TAG, "handle disconnect to ims server");
            // For example, status 0 with reason 8 relaunches the app, while status 0 with reason 3
            // or the default -1 only logs.
            if (4 == result || 8 == result) {
                // 隐藏显示
                fragment.tipsBar.setVisibility(View.GONE);
                fragment.tipsBar.startAnimation(fragment.slideOutAnimation);

                MainLauncher.relaunch(fragment.context);
            }
        }
    }
}
