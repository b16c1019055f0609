/*
 * Opens the TV selection screen when the right part of an info item is clicked. It passes a bundle
 * that holds a selection type of 1.
 */
package com.huawei.rcs.modules.more;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.huawei.rcs.common.widget.XSPInfoItemView;
import com.huawei.rcs.modules.contacts.ACT_TVSelect;

class TvSelectClickListener implements XSPInfoItemView.OnInfoItemClickEvent {
    final ACT_MoreSendVcard activity;

    TvSelectClickListener(ACT_MoreSendVcard activity) {
        this.activity = activity;
    }

    @Override
    public void onRightClick(View v) {
        Intent intent = new Intent(activity.mContext, ACT_TVSelect.class);
        Bundle bundle = new Bundle();
        bundle.putInt("com.huawei.rcs.modules.contacts.SELECT_DATAS_TYPE", 1);
        // The extra key includes a trailing space, so the receiving screen reads the bundle only
        // under this exact string.
        intent.putExtra("com.huawei.rcs.modules.contacts.EXTRA_TV ", bundle);
        // FLAG_ACTIVITY_SINGLE_TOP reuses the TV selection screen if it is already on top instead
        // of stacking a second copy.
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        activity.startActivity(intent);
    }
}
