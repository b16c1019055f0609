/*
 * Opens ACT_MoreCommonSetting from the base settings screen when the common item is clicked, using
 * the activity itself as the intent's context.
 */
package com.huawei.rcs.modules.more;

import android.content.Intent;
import android.view.View;

import com.huawei.rcs.log.LogApi;

class CommonItemClickListener implements View.OnClickListener {

    final ACT_MoreBaseSettings settings;

    CommonItemClickListener(ACT_MoreBaseSettings settings) {
        this.settings = settings;
    }

    @Override
    public void onClick(View v) {
        LogApi.d("ACT_UCBaseSettings", "onCommonItemClickListener enter");

        Intent intent = new Intent(settings, ACT_MoreCommonSetting.class);
        settings.startActivity(intent);
    }

}
