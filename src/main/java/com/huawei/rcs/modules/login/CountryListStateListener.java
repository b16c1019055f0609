/*
 * Reacts to the country list's state callback by hiding the main layout and the list container,
 * showing the search view and its empty view, and then starting the search.
 */
package com.huawei.rcs.modules.login;

import android.view.View;

import com.huawei.xs.component.login.widegt.OnListStateListener;

class CountryListStateListener implements OnListStateListener {

    final ACT_LoginSelectCountryCode countryCodeActivity;

    CountryListStateListener(ACT_LoginSelectCountryCode countryCodeActivity) {
        this.countryCodeActivity = countryCodeActivity;
    }

    @Override
    public void onStateChanged(int state) {
        // state 0 switches the screen into search mode
        if (state == 0) {
            countryCodeActivity.mainLayout.setVisibility(View.GONE);
            // A top padding of minus the container's current height pulls its content up out of
            // view; for example, a 300-pixel container gets a top padding of -300. Every state
            // other than 0 is ignored.
            countryCodeActivity.listContainer.setPadding(0, -countryCodeActivity.listContainer.getHeight(), 0, 0);
            countryCodeActivity.listContainer.setVisibility(View.GONE);
            countryCodeActivity.searchView.setVisibility(View.VISIBLE);
            countryCodeActivity.searchView.startSearch();
            countryCodeActivity.emptyView.setVisibility(View.VISIBLE);
        }
    }
}
