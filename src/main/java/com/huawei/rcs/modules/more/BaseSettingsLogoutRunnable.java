/*
 * Delayed fallback posted by the logout click; calls logoutAndExit unless a disconnect broadcast
 * cancels it first.
 */
package com.huawei.rcs.modules.more;

class BaseSettingsLogoutRunnable implements Runnable {

    final ACT_MoreBaseSettings settings;

    BaseSettingsLogoutRunnable(ACT_MoreBaseSettings settings) {
        this.settings = settings;
    }

    @Override
    public void run() {
        settings.logoutAndExit();
    }

}
