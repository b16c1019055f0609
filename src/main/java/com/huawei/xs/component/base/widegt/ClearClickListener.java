package com.huawei.xs.component.base.widegt;

import android.view.View;

/**
 * Clears the search text; the search itself goes on.
 */
class ClearClickListener implements View.OnClickListener {

    private final XSWSearchBar searchBar;

    ClearClickListener(XSWSearchBar searchBar) {
        this.searchBar = searchBar;
    }

    @Override
    public void onClick(View v) {
        searchBar.searchEdit.setText("");
    }
}
