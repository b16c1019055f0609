/*
 * Runnable that calls PushManager.sendDisablePush on whatever thread starts it.
 */
package com.huawei.xs.widget.push.registration;

class DisablePushTask implements Runnable {

    @Override
    public void run() {
        PushManager.sendDisablePush();
    }
}
