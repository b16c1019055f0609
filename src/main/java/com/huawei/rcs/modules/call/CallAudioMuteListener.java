package com.huawei.rcs.modules.call;

import android.view.View;

/**
 * The click updates the member count first, then refreshes the controls.
 */
class CallAudioMuteListener implements View.OnClickListener {
    final ACT_CallAudioCall  activity;
    
    CallAudioMuteListener(ACT_CallAudioCall activity) {
        this.activity = activity;
    }
    
    @Override
    public void onClick(View v) {
        activity.updateMemberCount();
        activity.showContactList();
    }
    
    
}
