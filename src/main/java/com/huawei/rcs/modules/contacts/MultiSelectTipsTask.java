package com.huawei.rcs.modules.contacts;

import android.view.View;

/**
 * Hides the tips bar of a multi-select picker once its tip has been shown long enough.
 */
class MultiSelectTipsTask implements Runnable {

    private final FRA_ContactsMultiSelect owner;

    MultiSelectTipsTask(FRA_ContactsMultiSelect owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        owner.tipsBar.setVisibility(View.GONE);
    }
}
