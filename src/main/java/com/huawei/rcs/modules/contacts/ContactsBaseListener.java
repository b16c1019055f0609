/*
 * Passes the search bar's action events on to FRA_ContactsBase. Text changes update the view
 * state, starting an action sets the refreshing flag, and cancelling clears it, leaves search mode
 * and reloads.
 */
package com.huawei.rcs.modules.contacts;

import com.huawei.xs.component.base.widegt.OnActionChangedListener;

class ContactsBaseListener implements OnActionChangedListener {
    final FRA_ContactsBase owner;

    ContactsBaseListener(FRA_ContactsBase owner) {
        this.owner = owner;
    }

    @Override
    public void onTextChanged(String txt) {
        // 8 is View.GONE, so typed text is ignored while the search bar is hidden.
        if (8 != this.owner.searchBar.getVisibility()) {
            this.owner.updateViewState(txt);
        }
    }

    @Override
    public void onActionStart() {
        this.owner.refreshing = true;
    }

    @Override
    public void onActionCancel() {
        // The flag is cleared before reloading, so refreshData sees refreshing as false.
        this.owner.refreshing = false;
        this.owner.exitSearchMode();
        this.owner.refreshData();
    }
}
