/*
 * Returns the country the user picks to the activity that opened the selection screen: the Country
 * goes into the result intent under the EXTRA_SELECTED_COUNTRY key with RESULT_OK, and then the
 * screen finishes.
 */
package com.huawei.rcs.modules.login;

import android.app.Activity;
import android.content.Intent;

import com.huawei.rcs.log.LogApi;
import com.huawei.xs.component.login.model.Country;
import com.huawei.xs.component.login.widegt.OnCountrySelectedListener;

class CountrySelectedListener implements OnCountrySelectedListener {

    final ACT_LoginSelectCountryCode countryCodeActivity;

    CountrySelectedListener(ACT_LoginSelectCountryCode countryCodeActivity) {
        this.countryCodeActivity = countryCodeActivity;
    }

    public void onCountrySelected(Country country) {
        // country must be non-null here, because its name is read for the log before anything else
        // runs.
        LogApi.d("ACT_LoginSelectCountryCode", "ACT_LoginSelectCountryCode country: " + country.getName());
        Intent intent = new Intent();
        intent.putExtra("com.huawei.rcs.modules.login.EXTRA_SELECTED_COUNTRY", country);
        countryCodeActivity.setResult(Activity.RESULT_OK, intent);
        countryCodeActivity.finish();
    }

}
