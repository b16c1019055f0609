package com.huawei.rcs.modules.login.widget;

import android.view.View;

/**
 * The country code row asks the screen to open the country picker.
 */
class CountryCodeClickListener implements View.OnClickListener {

    final XSPLogin owner;

    CountryCodeClickListener(XSPLogin owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        owner.sendEvent("com.huawei.xs.widget.login.XSPLogin.EVENT_CLICK_CHOOSE_COUNTRY_CODE");
    }
}
