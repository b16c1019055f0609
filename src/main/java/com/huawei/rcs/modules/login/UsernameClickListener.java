/*
 * Opens country selection for the username registration fragment. The fragment's selectedCountry
 * and countryRequestCode are passed to LoginNavigator.
 */
package com.huawei.rcs.modules.login;

import android.view.View;

/** 国家选择按钮 **/
class UsernameClickListener implements View.OnClickListener {

	final FRA_RegisterInputUsername usernameFragment;

	UsernameClickListener(FRA_RegisterInputUsername usernameFragment) {
		this.usernameFragment = usernameFragment;
	}

	@Override
	public void onClick(View v) {
		LoginNavigator.startCountrySelectFragment(usernameFragment,
				usernameFragment.selectedCountry,
				FRA_RegisterInputUsername.countryRequestCode);
	}
}
