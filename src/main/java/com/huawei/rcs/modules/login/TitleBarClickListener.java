/*
 * Title bar listener for the country selection screen: a tap on the left button finishes the
 * activity, and taps on the title or the right button are ignored.
 */
package com.huawei.rcs.modules.login;

import android.view.View;

class TitleBarClickListener implements com.huawei.xs.component.base.widegt.TitleBarClickListener {

    final ACT_LoginSelectCountryCode countryCodeActivity;

    TitleBarClickListener(ACT_LoginSelectCountryCode countryCodeActivity) {
        this.countryCodeActivity = countryCodeActivity;
    }

    public void onLeftClick(View v) {
        countryCodeActivity.finish();
    }

    public void onTitleClick(View v) {
    }

    public void onRightClick(View v) {
    }

}
