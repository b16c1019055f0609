/*
 * Switches the country-code screen into search mode when the list reports state 0: the title bar
 * and header are hidden, the search bar is shown and started, and a cover view is shown. Other
 * states are ignored.
 */
package com.huawei.rcs.modules.login;

import android.view.View;

import com.huawei.xs.component.login.widegt.OnListStateChangeListener;

class CountrySearchStateListener implements OnListStateChangeListener {
    final ACT_LoginSelectCountryCode activity;

    CountrySearchStateListener(ACT_LoginSelectCountryCode activity) {
        this.activity = activity;
    }

    public void onStateChanged(int state) {
        if(state == 0) {
            this.activity.titleBar.setVisibility(View.GONE);
            // Top padding equal to minus the header's height pulls it out of view; a header 120 px
            // tall gets top padding -120.
            this.activity.headerView.setPadding(0, (this.activity.headerView.getHeight() * -1), 0, 0);
            this.activity.headerView.setVisibility(View.GONE);
            this.activity.searchBar.setVisibility(View.VISIBLE);
            this.activity.searchBar.startSearch();
            this.activity.coverView.setVisibility(View.VISIBLE);
        }
    }
}
