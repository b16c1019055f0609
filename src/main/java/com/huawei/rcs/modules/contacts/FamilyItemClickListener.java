/*
 * Starts a call to a tapped family member. When the clicked adapter item is a ContactsItemInfo,
 * its position is stored as the activity's selectedIndex, a call configuration value is set, and a
 * call to the contact's number is launched through CallLauncher.
 */
package com.huawei.rcs.modules.contacts;

import android.view.View;
import android.widget.AdapterView;

import com.huawei.rcs.call.CallApi;
import com.huawei.rcs.modules.call.biz.CallEntity;
import com.huawei.rcs.modules.call.biz.CallLauncher;
import com.huawei.xs.widget.base.service.ContactsItemInfo;

class FamilyItemClickListener implements AdapterView.OnItemClickListener {
    final ACT_LookAfterMyFamilies activity;

    FamilyItemClickListener(ACT_LookAfterMyFamilies activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        Object object = activity.familiesAdapter.getItem(position);
        // Items of any other type are ignored, so no index is stored and no call starts.
        if (object instanceof ContactsItemInfo) {
            ContactsItemInfo info = (ContactsItemInfo) object;
            activity.selectedIndex = position;
            // This is applied before launchCall so it is already in effect for the call.
            CallApi.setConfig(48, 65535, "no");
            CallLauncher.launchCall(activity, new CallEntity(info.getNumbers(), 106));
        }
    }
}
