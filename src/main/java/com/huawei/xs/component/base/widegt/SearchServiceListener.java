package com.huawei.xs.component.base.widegt;

import android.view.KeyEvent;

import com.huawei.xs.widget.base.service.KeyEventListener;

/**
 * Registered while a search runs: Back ends the search instead of leaving the screen.
 */
class SearchServiceListener implements KeyEventListener {

    private final XSWSearchBar searchBar;

    SearchServiceListener(XSWSearchBar searchBar) {
        this.searchBar = searchBar;
    }

    @Override
    public boolean onKeyEvent(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            searchBar.clearSearch();
            return true;
        }
        return false;
    }
}
