/*
 * Adapts the user-name input step for password reset. It changes the title, attaches no terms
 * listener, and fills the country and user name from its arguments each time arguments are loaded.
 * The next step counts as valid once both fields hold text.
 */
package com.huawei.rcs.modules.login;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.huawei.jialeshi.R;
import com.huawei.xs.component.login.model.Country;

public class FRA_ForgetPwdReset extends FRA_RegisterInputUsername {
    public FRA_ForgetPwdReset() {
    }

    @Override
    protected void initTermsViews(final View paramView) {
        this.titleBar.setTitle(this.getString(R.string.forget_pwd_reset));
    }

    @Override
    protected void setupTermsListener() {
    }

    @Override
    protected void loadResetArguments() {
        // Runs the base loading first, then needs an arguments bundle holding the country and the
        // user name; this runs both at first load and on every resetViews.
        super.loadResetArguments();
        Bundle bundle = this.getArguments();
        this.selectedCountry = (Country) bundle.getSerializable("com.huawei.rcs.modules.login.EXTRA_COUNTRY");
        String usename = bundle.getString("com.huawei.rcs.modules.login.EXTRA_USER_NAME");
        this.countryCodeView.setText(this.formatCountryLabel(this.selectedCountry));
        this.usernameInput.setContent(usename);
        this.updateNextButton();
    }

    @Override
    protected boolean isFormValid() {
        // Both the country label and the user name must be non-empty; nothing else is checked.
        return !TextUtils.isEmpty(this.countryCodeView.getText()) && !TextUtils.isEmpty(this.usernameInput.getInputContent());
    }
}
