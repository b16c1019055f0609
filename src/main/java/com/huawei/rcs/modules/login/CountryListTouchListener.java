/*
 * Sends every touch on the watched view to the activity's gesture detector, and hides the soft
 * keyboard when the country list is touched while the search bar is showing.
 */
package com.huawei.rcs.modules.login;

import android.view.MotionEvent;
import android.view.View;

import com.huawei.xs.widget.base.util.KeyboardUtil;

class CountryListTouchListener implements View.OnTouchListener {
    final ACT_LoginSelectCountryCode activity;

    CountryListTouchListener(ACT_LoginSelectCountryCode activity) {
        this.activity = activity;
    }

    public boolean onTouch(View v, MotionEvent event) {
        this.activity.gestureDetector.onTouchEvent(event);

        if ((this.activity.countryList == v) && (this.activity.searchBar.getVisibility() == View.VISIBLE)) {
            KeyboardUtil.hideKeyboard(this.activity);
        }

        // Returning false leaves the event unconsumed, so the list still scrolls and handles
        // clicks itself.
        return false;

    }
}
