/*
 * Looks up a custom parameter as the user types its numeric id on the network settings screen. The
 * parameter's value is copied into the value field, which is emptied when there is none.
 */
package com.huawei.rcs.modules.login;

import android.text.Editable;
import android.text.TextWatcher;

import com.huawei.rcs.log.LogApi;
import com.huawei.rcs.system.SysApi;

class NetworkSettingTextWatcher implements TextWatcher {
	
	final ACT_LoginNetworkSetting networkSettingActivity;
	
	NetworkSettingTextWatcher(ACT_LoginNetworkSetting networkSettingActivity) {
		super();
		this.networkSettingActivity = networkSettingActivity;
	}

	@Override
	public void afterTextChanged(Editable s) {
		
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count,
			int after) {
		
	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
		// Reads the name field itself rather than s and trims spaces, so " 42 " parses as 42.
		String input = networkSettingActivity.customParaNameEdit.getText().toString().trim();
		String value = null;
		try {
			value = SysApi.getCustomPara(Long.parseLong(input));
		} catch (NumberFormatException e) {
			LogApi.e(ACT_LoginNetworkSetting.logTag, e.getMessage());
		}
		// An empty result is handled the same as a null one.
		if (value != null && value.length() > 0) {
			networkSettingActivity.customParaValueEdit.setText(value);
		}else {
			networkSettingActivity.customParaValueEdit.setText("");
		}
	}


}
