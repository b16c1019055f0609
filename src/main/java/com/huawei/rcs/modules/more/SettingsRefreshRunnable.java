package com.huawei.rcs.modules.more;

/**
 * When run, it calls logoutAndExit on the settings screen.
 */
class SettingsRefreshRunnable implements Runnable {

    final ACT_MoreBaseSettings settings;

    SettingsRefreshRunnable(ACT_MoreBaseSettings settings) {
        this.settings = settings;
    }

    @Override
    public void run() {
        settings.logoutAndExit();
    }

}
