/*
 * Drives the country search bar. onTextChanged filters the activity's shared countryCodes list and
 * pushes the result into the country list. onActionCancel shows the title bar and header again and
 * hides the search bar and cover view. The cover view is shown only while the keyword is empty.
 */
package com.huawei.rcs.modules.login;

import android.text.TextUtils;
import android.view.View;

import com.huawei.xs.component.base.widegt.OnActionChangedListener;
import com.huawei.xs.component.login.util.CountrySearchUtil;

import java.util.List;

class CountrySearchListener implements OnActionChangedListener {

    final ACT_LoginSelectCountryCode countryCodeActivity;

    CountrySearchListener(ACT_LoginSelectCountryCode countryCodeActivity) {
        this.countryCodeActivity = countryCodeActivity;
    }

    @Override
    public void onActionStart() {
    }

    /**
     * Undoes the state-0 switch in CountrySearchStateListener: it restores visibility and clears the
     * negative top padding.
     */
    @Override
    public void onActionCancel() {
        countryCodeActivity.titleBar.setVisibility(View.VISIBLE);
        countryCodeActivity.headerView.setPadding(0, 0, 0, 0);
        countryCodeActivity.headerView.setVisibility(View.VISIBLE);
        countryCodeActivity.searchBar.setVisibility(View.GONE);
        countryCodeActivity.coverView.setVisibility(View.GONE);
    }

    @Override
    public void onTextChanged(String keyWord) {
        // Text changes are ignored unless the search bar is on screen, so edits made while it is
        // hidden leave the list as it is.
        if (countryCodeActivity.searchBar.isShown()) {
            List searchList = null;
            // A non-empty keyword shows only the matching countries and hides the cover; an empty
            // keyword restores the full list and shows the cover over it.
            if (!TextUtils.isEmpty(keyWord)) {
                searchList = CountrySearchUtil.search(keyWord, countryCodeActivity.countryCodes);
                countryCodeActivity.coverView.setVisibility(View.GONE);
            } else {
                searchList = countryCodeActivity.countryCodes;
                countryCodeActivity.coverView.setVisibility(View.VISIBLE);
            }
            countryCodeActivity.countryList.setCountryList(searchList);
        }
    }

}
