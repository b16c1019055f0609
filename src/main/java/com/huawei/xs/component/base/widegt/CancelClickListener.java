package com.huawei.xs.component.base.widegt;

import android.view.View;

/**
 * Ends the search and hides the cancel button until the next search starts.
 */
class CancelClickListener implements View.OnClickListener {

    private final XSWSearchBar searchBar;

    CancelClickListener(XSWSearchBar searchBar) {
        this.searchBar = searchBar;
    }

    @Override
    public void onClick(View v) {
        searchBar.clearSearch();
        v.setVisibility(View.GONE);
    }
}
