/*
 * Opens ACT_MorePluginSetting from the base settings screen when the plugin item is clicked, with
 * no extras or logging.
 */
package com.huawei.rcs.modules.more;

import android.content.Intent;
import android.view.View;

class PluginSettingClickListener implements View.OnClickListener {

    final ACT_MoreBaseSettings settings;

    PluginSettingClickListener(ACT_MoreBaseSettings settings) {
        this.settings = settings;
    }

    @Override
    public void onClick(View v) {
        Intent mIntent = new Intent(settings, ACT_MorePluginSetting.class);
        settings.startActivity(mIntent);
    }

}
