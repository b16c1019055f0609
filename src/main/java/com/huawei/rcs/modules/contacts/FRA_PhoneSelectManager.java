/*
 * Done-button handler for the phone select-manager screen. It checks the network status and then
 * the IMS connection. Only when both pass does it publish the selected contacts, with the hosting
 * activity's local class name, to ContactSelectionNotifier. Otherwise it shows the matching tip
 * and logs an error.
 */
package com.huawei.rcs.modules.contacts;

import android.content.Intent;
import android.view.View;

import com.huawei.rcs.log.LogApi;
import com.huawei.rcs.login.LoginApi;
import com.huawei.rcs.modules.contacts.biz.ContactSelectionNotifier;

public class FRA_PhoneSelectManager extends FRA_SelectManagerBase {
    @Override
    public void onRightClick(View v) {
        String tipStr;
        if (4 == getNetworkStatus()) {
            showNoInternetTips();
            tipStr = "startSendVCard exception, no internet access.";
            LogApi.e("TV_Assist", tipStr);
        } else if (LoginApi.isImsConnected()) {
            Intent intent = new Intent();
            intent.putExtra("com.huawei.rcs.modules.contacts.MASTER_ACTIVITY_NAME",
                    this.activity.getLocalClassName());
            intent.putExtra("com.huawei.rcs.modules.contacts.HAD_SELECTED_MULTI_CONTACTS",
                    getSelectedItems());
            ContactSelectionNotifier.getInstance().notifyObservers(intent);
        } else {
            showImsNotConnectedTips();
            tipStr = "startSendVCard exception, cannot connect to server .";
            LogApi.e("TV_Assist", tipStr);
        }
    }
}
