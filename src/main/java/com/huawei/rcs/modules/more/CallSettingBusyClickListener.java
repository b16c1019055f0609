/*
 * Handles taps on the busy-forward setting by opening the forwarding screen with type 3 and the
 * busy number, or by showing the activity's forward notice when checkForwardNumber rejects the
 * number.
 */
package com.huawei.rcs.modules.more;

import android.content.Intent;
import android.util.Log;
import android.view.View;

class CallSettingBusyClickListener implements View.OnClickListener {
    final ACT_MoreCallSetting activity;
    
    CallSettingBusyClickListener(ACT_MoreCallSetting t) {
    	activity = t;
    }
    
    @Override
    public void onClick(View v) {
        Log.d("ACT_MoreCallSetting", "onBusyClickListener enter");
        // The check is made on the always-forward number, not the busy one, so the busy setting
        // opens only when that value passes.
        if(!activity.checkForwardNumber(activity.alwaysForwardNumber)) {
            activity.showForwardNotice();
        } else {
            Intent intent = new Intent(activity, ACT_MoreFarwordSetting.class);
            intent.putExtra("FARWORDTYPE", 3);
            intent.putExtra("FARWORD_NUMBER", activity.busyForwardNumber);
            activity.startActivity(intent);
        }
    }
}
