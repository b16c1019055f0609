/*
 * When a letter in the alphabet index is tapped, logs the letter and jumps the country list to
 * that letter's section by passing the letter unchanged to setSelectionLetter.
 */
package com.huawei.rcs.modules.login;

import com.huawei.rcs.log.LogApi;
import com.huawei.xs.component.login.widegt.OnIndexLetterClickListener;

class IndexLetterClickListener implements OnIndexLetterClickListener {

    final ACT_LoginSelectCountryCode countryCodeActivity;

    IndexLetterClickListener(ACT_LoginSelectCountryCode countryCodeActivity) {
        this.countryCodeActivity = countryCodeActivity;
    }

    public void onIndexLetterClick(String index) {
        LogApi.d("ACT_LoginSelectCountryCode", "Index letter onclicked: " + index);
        countryCodeActivity.countryList.setSelectionLetter(index);
    }

}
