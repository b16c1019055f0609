/*
 * Opens country selection from the username fragment, with the current country preselected. The
 * result returns to that fragment under REQUEST_CODE_COUNTRY.
 */
package com.huawei.rcs.modules.login;

import android.view.View;
import android.view.View.OnClickListener;

class UsernameCountryClickListener implements OnClickListener {
    final FRA_RegisterInputUsername owner;
    
    UsernameCountryClickListener(FRA_RegisterInputUsername owner) {
        this.owner = owner;
    };
    
    @Override
    public void onClick(View v) {
        LoginNavigator.startCountrySelectFragment(owner, owner.selectedCountry, FRA_RegisterInputUsername.REQUEST_CODE_COUNTRY);
    }
}
