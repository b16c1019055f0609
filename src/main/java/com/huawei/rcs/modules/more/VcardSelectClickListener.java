package com.huawei.rcs.modules.more;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.huawei.rcs.common.widget.XSPInfoItemView;
import com.huawei.rcs.modules.contacts.ACT_TVSelect;

/**
 * A <code>VcardSelectClickListener</code> instance is used as the listener for
 * "Vcard select" on the right side of an info item in {@link ACT_MoreSendVcard}.
 */
class VcardSelectClickListener implements XSPInfoItemView.OnInfoItemClickEvent {
    VcardSelectClickListener(ACT_MoreSendVcard activity) {
        this.activity = activity;
    }

    @Override
    public void onRightClick(View v) {
        Intent intent = new Intent(activity.mContext,
                ACT_TVSelect.class);
        Bundle bundle = new Bundle();
        // Asks the selector for data type 1 inside a bundle. The extra key ends with a space, and
        // the receiving side must use that exact key.
        bundle.putInt("com.huawei.rcs.modules.contacts.SELECT_DATAS_TYPE", 1);
        intent.putExtra("com.huawei.rcs.modules.contacts.EXTRA_TV ", bundle);
        // SINGLE_TOP reuses the selector if it is already on top instead of starting a second
        // copy.
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        activity.startActivity(intent);
    }

    final ACT_MoreSendVcard activity;
}
