package com.huawei.rcs.modules.contacts;

import android.view.View;
import android.widget.AdapterView;

import com.huawei.rcs.call.CallApi;
import com.huawei.rcs.modules.call.biz.CallBiz;
import com.huawei.rcs.modules.call.biz.CallRequest;
import com.huawei.xs.widget.base.service.ContactsItemInfo;

class FamilyItemClickListener implements AdapterView.OnItemClickListener {
    final ACT_LookAfterMyFamilies activity;

    FamilyItemClickListener(ACT_LookAfterMyFamilies activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        Object object = activity.familiesAdapter.getItem(position);
        // Only contact entries start a call, and other adapter items are ignored.
        if (object instanceof ContactsItemInfo) {
            ContactsItemInfo info = (ContactsItemInfo) object;
            // The tapped index is stored before the call starts.
            activity.selectedIndex = position;
            // This is applied before startCall so it is already in effect for the call.
            CallApi.setConfig(48, 65535, "no");
            CallBiz.startCall(activity, new CallRequest(info.getNumbers(), 106));
        }
    }
}
