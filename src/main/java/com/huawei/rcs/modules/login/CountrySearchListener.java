package com.huawei.rcs.modules.login;

import android.text.TextUtils;
import android.view.View;

import com.huawei.xs.component.base.widegt.SearchBarListener;
import com.huawei.xs.component.login.util.CountrySearchUtil;

import java.util.List;

class CountrySearchListener implements SearchBarListener {

    final ACT_LoginSelectCountryCode countryCodeActivity;

    CountrySearchListener(ACT_LoginSelectCountryCode countryCodeActivity) {
        this.countryCodeActivity = countryCodeActivity;
    }

    @Override
    public void onSearch() {
    }

    /**
     * Undoes the state-0 switch in CountryListStateListener: it restores visibility and clears the
     * negative top padding.
     */
    @Override
    public void onCancel() {
        countryCodeActivity.mainLayout.setVisibility(View.VISIBLE);
        countryCodeActivity.listContainer.setPadding(0, 0, 0, 0);
        countryCodeActivity.listContainer.setVisibility(View.VISIBLE);
        countryCodeActivity.searchView.setVisibility(View.GONE);
        countryCodeActivity.emptyView.setVisibility(View.GONE);
    }

    @Override
    public void onTextChanged(String keyWord) {
        // Text changes are ignored while the search bar is not on screen.
        if (countryCodeActivity.searchView.isShown()) {
            List searchList = null;
            // Any text filters the list and hides the empty view. An empty keyword restores the
            // full list and shows the empty view.
            if (!TextUtils.isEmpty(keyWord)) {
                searchList = CountrySearchUtil.search(keyWord, countryCodeActivity.countryList);
                countryCodeActivity.emptyView.setVisibility(View.GONE);
            } else {
                searchList = countryCodeActivity.countryList;
                countryCodeActivity.emptyView.setVisibility(View.VISIBLE);
            }
            countryCodeActivity.countryListView.setCountryList(searchList);
        }
    }

}
