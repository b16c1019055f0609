/*
 * Click listener that logs entry and opens the common settings screen, using the base settings
 * activity both as the intent's context and as the starter.
 */
package com.huawei.rcs.modules.more;

import android.content.Intent;
import android.view.View;
import android.view.View.OnClickListener;

import com.huawei.rcs.log.LogApi;

class CommonSettingClickListener implements OnClickListener {

    final ACT_MoreBaseSettings baseSettings;

    CommonSettingClickListener(ACT_MoreBaseSettings settings) {
        baseSettings = settings;
    }

    @Override
    public void onClick(View v) {
        LogApi.d("ACT_UCBaseSettings", "onCommonItemClickListener enter");

        Intent intent = new Intent(baseSettings,
                ACT_MoreCommonSetting.class);
        baseSettings.startActivity(intent);
    }

}
