package com.huawei.xs.component.login.widegt;

import com.huawei.xs.component.login.model.Country;

/**
 * Told when a country of an XSWCountryCodeList is tapped.
 */
public interface OnCountrySelectedListener {
    void onCountrySelected(Country country);
}
