/*
 * Service that cannot be bound (onBind returns null). While it is alive, it listens through the
 * app-local broadcast manager for call status changes and hands them to a ClearCallReceiver.
 */
package com.huawei.rcs.modules.call.biz;

import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.IBinder;
import android.support.v4.content.LocalBroadcastManager;

public class ClearCallHideNotificationService extends Service {
    private LocalBroadcastManager broadcastManager;

    private final BroadcastReceiver statusReceiver = 
            new ClearCallReceiver(this);

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        broadcastManager = LocalBroadcastManager.getInstance(this);
        broadcastManager.registerReceiver(statusReceiver, new IntentFilter("com.huawei.rcs.call.STATUS_CHANGED"));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The null check keeps onDestroy from failing if the manager was never obtained in
        // onCreate.
        if (null != broadcastManager) {
            broadcastManager.unregisterReceiver(statusReceiver);
        }
    }
}
