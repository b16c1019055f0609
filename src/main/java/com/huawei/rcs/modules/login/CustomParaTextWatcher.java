/*
 * On each text change, looks up the custom parameter whose numeric id is typed in the name field
 * and shows its value in the value field.
 */
package com.huawei.rcs.modules.login;

import android.text.Editable;
import android.text.TextWatcher;

import com.huawei.rcs.log.LogApi;
import com.huawei.rcs.system.SysApi;

class CustomParaTextWatcher implements TextWatcher {

    final ACT_LoginNetworkSetting networkSettingActivity;

    CustomParaTextWatcher(ACT_LoginNetworkSetting networkSettingActivity) {
        this.networkSettingActivity = networkSettingActivity;
    }

    public void afterTextChanged(Editable s) {
    }

    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Reads the name field itself rather than the changed text s, so the result is the same
        // whichever field the watcher is attached to.
        String key = networkSettingActivity.customParaNameEdit.getText().toString().trim();
        String value = null;
        try {
            value = SysApi.getCustomPara(Long.parseLong(key));
        } catch (NumberFormatException e) {
            LogApi.e(ACT_LoginNetworkSetting.className, e.getMessage());
        }

        // A null or empty value clears the value field, so no stale value from an earlier key
        // stays on screen.
        if (value == null || value.length() <= 0) {
            networkSettingActivity.customParaValueEdit.setText("");
        } else {
            networkSettingActivity.customParaValueEdit.setText(value);
        }
    }

}
