/*
 * Handles taps on the unreachable setting by opening the forwarding screen with type 4 and the
 * unreachable number, or by showing the activity's forward notice when checkForwardNumber rejects
 * the number.
 */
package com.huawei.rcs.modules.more;

import android.content.Intent;
import android.util.Log;
import android.view.View;

class CallSettingUnreachClickListener implements View.OnClickListener {
    final ACT_MoreCallSetting activity;
    
    CallSettingUnreachClickListener(ACT_MoreCallSetting t) {
    	activity = t;
    }
    
    @Override
    public void onClick(View v) {
        Log.d("ACT_MoreCallSetting", "onUnreachClickListener enter");
        // The check is made on the always-forward number, so this setting opens only when that
        // value passes.
        if(!activity.checkForwardNumber(activity.alwaysForwardNumber)) {
            activity.showForwardNotice();
        } else {
            Intent intent = new Intent(activity, ACT_MoreFarwordSetting.class);
            intent.putExtra("FARWORDTYPE", 4);
            intent.putExtra("FARWORD_NUMBER", activity.unreachableForwardNumber);
            activity.startActivity(intent);
        }
    }
}
