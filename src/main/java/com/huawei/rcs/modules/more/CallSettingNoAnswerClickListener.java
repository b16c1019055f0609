/*
 * Handles taps on the no-answer setting by opening the forwarding screen with type 2 and the
 * no-answer number, or by showing the activity's forward notice when checkForwardNumber rejects
 * the number.
 */
package com.huawei.rcs.modules.more;

import android.content.Intent;
import android.util.Log;
import android.view.View;

class CallSettingNoAnswerClickListener implements View.OnClickListener {
	final ACT_MoreCallSetting activity;
    
    CallSettingNoAnswerClickListener(ACT_MoreCallSetting t) {
    	activity = t;
    }
    
    @Override
    public void onClick(View v) {
        Log.d("ACT_MoreCallSetting", "onNoanswerClickListener enter");
        // The check is made on the always-forward number, so this setting opens only when that
        // value passes.
        if(!activity.checkForwardNumber(activity.alwaysForwardNumber)) {
            activity.showForwardNotice();
        } else {
            Intent intent = new Intent(activity, ACT_MoreFarwordSetting.class);
            intent.putExtra("FARWORDTYPE", 2);
            intent.putExtra("FARWORD_NUMBER", activity.noAnswerForwardNumber);
            activity.startActivity(intent);
        }
    }
}
