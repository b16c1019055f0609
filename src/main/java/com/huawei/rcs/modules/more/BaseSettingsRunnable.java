/*
 * Runnable whose run simply calls exitAccount on the settings activity it was built with.
 */
package com.huawei.rcs.modules.more;

class BaseSettingsRunnable implements Runnable {

    final ACT_MoreBaseSettings baseSettings;

    BaseSettingsRunnable(ACT_MoreBaseSettings settings) {
        baseSettings = settings;
    }

    @Override
    public void run() {
        baseSettings.exitAccount();
    }
}
