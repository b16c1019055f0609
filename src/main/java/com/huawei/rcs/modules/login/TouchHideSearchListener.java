/*
 * Touch listener that passes every event to the activity's gesture detector, so gestures are
 * detected over the touched view, and hides the soft keyboard when the country list is touched
 * while the search view is visible.
 */
package com.huawei.rcs.modules.login;

import android.view.MotionEvent;
import android.view.View;

import com.huawei.xs.widget.base.util.KeyboardUtil;

class TouchHideSearchListener implements View.OnTouchListener {

    final ACT_LoginSelectCountryCode countryCodeActivity;

    TouchHideSearchListener(ACT_LoginSelectCountryCode countryCodeActivity) {
        this.countryCodeActivity = countryCodeActivity;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        countryCodeActivity.gestureDetector.onTouchEvent(event);
        if (countryCodeActivity.countryListView == v) {
            if (countryCodeActivity.searchView.getVisibility() == View.VISIBLE) {
                KeyboardUtil.hideSoftInput(countryCodeActivity);
            }
        }
        // Returning false lets the view keep handling the touch, so the list can still scroll.
        return false;
    }

}
