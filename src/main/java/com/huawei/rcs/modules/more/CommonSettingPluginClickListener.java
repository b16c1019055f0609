/*
 * Opens the plugin settings screen when its item on the common settings screen is tapped, logging
 * the entry first. The explicit Intent names ACT_MorePluginSetting and carries no extras, so that
 * screen gets no input from here.
 */
package com.huawei.rcs.modules.more;

import android.content.Intent;
import android.util.Log;
import android.view.View;

class CommonSettingPluginClickListener implements View.OnClickListener {

	final ACT_MoreCommonSetting commonSettingActivity;

	CommonSettingPluginClickListener(
			ACT_MoreCommonSetting act_MoreCommonSetting) {
		commonSettingActivity = act_MoreCommonSetting;
	}

	@Override
	public void onClick(View v) {
		Log.d("ACT_MoreCommonSetting", "onPluginItemClickListener enter");
        Intent pluginSettingIntent = new Intent( commonSettingActivity, ACT_MorePluginSetting.class);
        commonSettingActivity.startActivity(pluginSettingIntent);
	}
}
