/*
 * Opens the forwarding setup screen for forward type 1, passing the activity's current
 * always-forward number so that screen starts with it; unlike the busy, no-answer and unreachable
 * handlers, no check runs first.
 */
package com.huawei.rcs.modules.more;

import android.content.Intent;
import android.util.Log;
import android.view.View;

class CallSettingAlwaysClickListener implements View.OnClickListener {
    final ACT_MoreCallSetting activity;

    CallSettingAlwaysClickListener(ACT_MoreCallSetting t) {
    	activity = t;
    }
    
    @Override
    public void onClick(View v) {
        Log.d("ACT_MoreCallSetting", "onAlwaysClickListener enter");
        Intent intent = new Intent(activity, ACT_MoreFarwordSetting.class);
        intent.putExtra("FARWORDTYPE", 1);
        intent.putExtra("FARWORD_NUMBER", activity.alwaysForwardNumber);
        activity.startActivity(intent);
    }
}
