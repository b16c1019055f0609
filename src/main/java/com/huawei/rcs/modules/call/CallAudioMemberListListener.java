package com.huawei.rcs.modules.call;

import android.view.View;

/**
 * The click updates the member count first, then shows the member list.
 */
class CallAudioMemberListListener implements View.OnClickListener {
    final ACT_CallAudioCall  activity;
    
    CallAudioMemberListListener(ACT_CallAudioCall activity) {
        this.activity = activity;
    }
    
    @Override
    public void onClick(View v) {
        activity.updateMemberCount();
        activity.showContactList();
    }
    
    
}
