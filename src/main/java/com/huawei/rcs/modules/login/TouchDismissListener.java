/*
 * Touch listener that cancels the country search on any touch and returns true, consuming the
 * event so the view's own touch handling is skipped.
 */
package com.huawei.rcs.modules.login;

import android.view.MotionEvent;
import android.view.View;

class TouchDismissListener implements View.OnTouchListener {

    final ACT_LoginSelectCountryCode countryCodeActivity;

    TouchDismissListener(ACT_LoginSelectCountryCode countryCodeActivity) {
        this.countryCodeActivity = countryCodeActivity;
    }

    public boolean onTouch(View v, MotionEvent event) {
        countryCodeActivity.searchView.cancelSearch();
        return true;
    }

}
