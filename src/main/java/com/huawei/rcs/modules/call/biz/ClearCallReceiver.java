/*
 * Listens for call status broadcasts on behalf of ClearCallHideNotificationService; on an idle
 * status it cancels the notification and stops that service.
 */
package com.huawei.rcs.modules.call.biz;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.huawei.xs.widget.base.util.NotificationUtil;

class ClearCallReceiver extends BroadcastReceiver {
    final ClearCallHideNotificationService service;

    ClearCallReceiver(ClearCallHideNotificationService service) {
        this.service = service;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // A missing "new_status" extra defaults to 0 and so counts as idle.
        int status = intent.getIntExtra("new_status", 0);
        // 0: 通话空闲
        if (status == 0) {
            NotificationUtil.cancel();
            service.stopSelf();
        }
    }
}
