/*
 * Hide-call click handler that records a click statistic, posts a notification for the hidden
 * call, then closes the call screen.
 */
package com.huawei.rcs.modules.call;

import android.view.View;

import com.huawei.xs.widget.base.util.AnalysisReporter;

class CallAudioHideListener implements View.OnClickListener {
    final ACT_CallAudioCall activity;
    
    CallAudioHideListener(ACT_CallAudioCall activity) {
        this.activity = activity;
    }
    
    @Override
    public void onClick(View view) {
        AnalysisReporter.reportClickCount1(activity.mContext, "Call_AudioCalling_Operation", "HideCall");
        // The notification is posted before finish so the call still has a visible entry once the
        // screen is gone.
        activity.showHideNotification();
        activity.finish();
    }
}
