/*
 * Hides the search bar's soft keyboard whenever the view it is attached to is touched.
 */
package com.huawei.rcs.modules.login;

import android.view.MotionEvent;
import android.view.View;

class CountryCodeTouchListener implements View.OnTouchListener {
    final ACT_LoginSelectCountryCode countryCodeActivity;

    CountryCodeTouchListener(ACT_LoginSelectCountryCode countryCodeActivity) {
        this.countryCodeActivity = countryCodeActivity;
    }


    @Override
    public boolean onTouch(View v, MotionEvent event) {
        countryCodeActivity.searchBar.hideKeyboard();
        // Returning true consumes the event, so the touched view's own touch handling does not
        // run.
        return true;
    }

}
