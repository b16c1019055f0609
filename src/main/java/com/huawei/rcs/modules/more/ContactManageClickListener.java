/*
 * Opens ACT_MoreContactManage from the base settings screen when the contact management item is
 * clicked; it logs the click and passes no extras.
 */
package com.huawei.rcs.modules.more;

import android.content.Intent;
import android.view.View;

import com.huawei.rcs.log.LogApi;

class ContactManageClickListener implements View.OnClickListener {

    final ACT_MoreBaseSettings settings;

    ContactManageClickListener(ACT_MoreBaseSettings settings) {
        this.settings = settings;
    }

    @Override
    public void onClick(View v) {
        LogApi.d("ACT_UCBaseSettings", "onContackMannageClickListener enter");
        Intent mIntent = new Intent(settings, ACT_MoreContactManage.class);
        settings.startActivity(mIntent);

    }

}
