/*
 * Receives push broadcasts, asks the login layer to refresh its registration when it is
 * initialised, then forwards the intent to GcmIntentService while holding a wake lock.
 */
package com.huawei.xs.widget.push.service;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.support.v4.content.WakefulBroadcastReceiver;

import com.huawei.rcs.log.LogApi;
import com.huawei.rcs.login.LoginApi;

public class GcmBroadcastReceiver extends WakefulBroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        LogApi.d("GcmBroadcastReceiver", "--------Push------onReceive-------------");
        boolean isInit = LoginApi.isInit();
        LogApi.d("GcmBroadcastReceiver", "isInit=" + isInit);
        if (isInit) {
            LoginApi.pushRefreshRegister();
        }
        ComponentName comp = new ComponentName(context.getPackageName(), GcmIntentService.class.getName());
        startWakefulService(context, intent.setComponent(comp));
        // -1 equals Activity.RESULT_OK, reported back to the sender of an ordered broadcast.
        setResultCode(-1);
    }
}
