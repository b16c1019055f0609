/*
 * Keeps the search bar's clear button in step with its text and forwards every edit. Each call
 * reads the bar's clearButton and actionChangedListener fields afresh, so a listener set after
 * this watcher is attached still receives later changes.
 */
package com.huawei.xs.component.base.widegt;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

/**
 * Shows the clear button while the search text is not empty and passes each change on.
 */
class SearchTextWatcher implements TextWatcher {

    private final XSWSearchBar searchBar;

    SearchTextWatcher(XSWSearchBar searchBar) {
        this.searchBar = searchBar;
    }

    /**
     * Only afterTextChanged does work; TextWatcher requires the other two callbacks, and they are
     * left empty.
     */
    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        searchBar.clearButton.setVisibility(s.length() > 0 ? View.VISIBLE : View.GONE);
        if (searchBar.actionChangedListener != null) {
            searchBar.actionChangedListener.onTextChanged(s.toString());
        }
    }
}
