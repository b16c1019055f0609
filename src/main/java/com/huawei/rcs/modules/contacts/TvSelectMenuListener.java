/*
 * Popup menu action that opens the TV select screen with a bundle carrying SELECT_DATAS_TYPE 1,
 * then dismisses the popup.
 */
package com.huawei.rcs.modules.contacts;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

class TvSelectMenuListener implements View.OnClickListener {
    final ACT_LookAfterMyFamilies activity;

    TvSelectMenuListener(ACT_LookAfterMyFamilies activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(activity, ACT_LookAfterTVSelect.class);
        Bundle bundle = new Bundle();
        bundle.putInt("com.huawei.rcs.modules.contacts.SELECT_DATAS_TYPE", 1);
        intent.putExtra("com.huawei.rcs.modules.contacts.EXTRA_TV ", bundle);
        // With FLAG_ACTIVITY_SINGLE_TOP, an instance already at the top of the task receives
        // onNewIntent instead of a new copy being created.
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        activity.startActivity(intent);
        activity.popupWindow.dismiss();
    }
}
