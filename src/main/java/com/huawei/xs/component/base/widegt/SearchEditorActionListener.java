package com.huawei.xs.component.base.widegt;

import android.view.KeyEvent;
import android.widget.TextView;

/**
 * Hides the keyboard on an editor action (search, done, enter) and passes the action to the
 * listener set on the bar.
 */
class SearchEditorActionListener implements TextView.OnEditorActionListener {

    private final XSWSearchBar searchBar;

    SearchEditorActionListener(XSWSearchBar searchBar) {
        this.searchBar = searchBar;
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        searchBar.hideKeyboard();
        if (searchBar.editorActionListener != null) {
            return searchBar.editorActionListener.onEditorAction(v, actionId, event);
        }
        return false;
    }
}
