/*
 * Opens ACT_MoreTermService from the About screen when the restore item is clicked, after logging
 * the click; no extras are passed.
 */
package com.huawei.rcs.modules.more;

import android.content.Intent;
import android.view.View;

import com.huawei.rcs.log.LogApi;

class RestoreClickListener implements View.OnClickListener {

    final ACT_MoreAboutRcs activity;

    RestoreClickListener(ACT_MoreAboutRcs activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        LogApi.d("ACT_MoreAboutRcs", "onRestoreClickListener enter");
        Intent intent = new Intent(activity, ACT_MoreTermService.class);
        activity.startActivity(intent);
    }
}
