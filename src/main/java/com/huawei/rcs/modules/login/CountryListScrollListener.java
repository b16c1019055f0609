/*
 * Keeps the alphabet index in step with the country list while it scrolls, highlighting the first
 * letter of the sort key of the topmost visible country.
 */
package com.huawei.rcs.modules.login;

import android.widget.AbsListView;

import com.huawei.xs.component.login.model.Country;

class CountryListScrollListener implements AbsListView.OnScrollListener {

    final ACT_LoginSelectCountryCode countryCodeActivity;

    CountryListScrollListener(ACT_LoginSelectCountryCode countryCodeActivity) {
        this.countryCodeActivity = countryCodeActivity;
    }

    public void onScrollStateChanged(AbsListView view, int scrollState) {
    }

    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        Country country = countryCodeActivity.countryList.getCountry(firstVisibleItem);
        // When no country is found for the first visible position, the index keeps the letter it
        // already shows.
        if (country != null) {
            // substring(0, 1) needs a non-empty sort key; for example, a key "germany" selects
            // "g".
            countryCodeActivity.letterIndex.setSelectedLetter(country.getSortKey().substring(0, 1));
        }
    }

}
