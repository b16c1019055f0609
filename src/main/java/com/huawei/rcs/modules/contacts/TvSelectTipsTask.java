package com.huawei.rcs.modules.contacts;

/**
 * Hides the tip of the TV picker once it has been shown long enough.
 */
class TvSelectTipsTask implements Runnable {

    private final FRA_ContactsTVSelect owner;

    TvSelectTipsTask(FRA_ContactsTVSelect owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        owner.hideTips();
    }
}
