package com.huawei.rcs.modules.contacts;

import com.huawei.xs.component.base.widegt.OnSearchListener;

class ContactsBaseListener implements OnSearchListener {
    final FRA_ContactsBase owner;

    ContactsBaseListener(FRA_ContactsBase owner) {
        this.owner = owner;
    }

    @Override
    public void onSearchText(String txt) {
        // 8 is View.GONE, so text changes made while the search bar is hidden do not search.
        if (8 != this.owner.searchBar.getVisibility()) {
            this.owner.search(txt);
        }
    }

    @Override
    public void onRefreshStart() {
        this.owner.refreshing = true;
    }

    @Override
    public void onRefreshEnd() {
        // The flag is cleared before reloading, so reloadData sees refreshing as false.
        this.owner.refreshing = false;
        this.owner.reloadData();
    }
}
