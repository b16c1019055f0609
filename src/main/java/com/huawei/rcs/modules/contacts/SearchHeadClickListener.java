package com.huawei.rcs.modules.contacts;

import android.view.View;

/**
 * Opens the search mode of a picker when its search header is clicked.
 */
class SearchHeadClickListener implements View.OnClickListener {

    private final FRA_ContactsSelectBase owner;

    SearchHeadClickListener(FRA_ContactsSelectBase owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View view) {
        owner.enterSearchMode();
    }
}
