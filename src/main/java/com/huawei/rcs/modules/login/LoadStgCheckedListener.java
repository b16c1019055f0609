/*
 * Each time the checkbox on the network settings screen changes, saves its state as the boolean
 * load_stg_api in the com.huawei.rcs.common.APP_RCS preference store.
 */
package com.huawei.rcs.modules.login;

import android.widget.CompoundButton;

import com.huawei.xs.widget.base.util.PreferenceStore;
import com.huawei.xs.widget.base.util.PreferenceStoreFactory;

class LoadStgCheckedListener implements CompoundButton.OnCheckedChangeListener {
	
	final ACT_LoginNetworkSetting networkSettingActivity;
	
	LoadStgCheckedListener(ACT_LoginNetworkSetting networkSettingActivity) {
		this.networkSettingActivity = networkSettingActivity;
	}
	
	@Override
	public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
		// The store is fetched again on every change, with the activity as the context, instead of
		// being kept in a field.
		PreferenceStore rcsSetting = PreferenceStoreFactory.getStore(networkSettingActivity, "com.huawei.rcs.common.APP_RCS");
		rcsSetting.putBoolean("load_stg_api", isChecked);
	}
}
