/*
 * Runnable started by enablePush that logs and then sends the same disable request as
 * DisablePushTask.
 */
package com.huawei.xs.widget.push.registration;

import com.huawei.rcs.log.LogApi;

class RegistrationCheckTask implements Runnable {
    @Override
    public void run() {
        LogApi.d("XSPushService", "Device registered, registrationId length < 1");
        PushManager.sendDisablePush();
    }
}
