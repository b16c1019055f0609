/*
 * Click handler that forwards every click to the audio call screen's addMembers, whatever view was
 * clicked.
 */
package com.huawei.rcs.modules.call;

import android.view.View;

class CallAudioAddMembersListener implements View.OnClickListener {
    final ACT_CallAudioCall activity;
    
    CallAudioAddMembersListener(ACT_CallAudioCall activity) {
        this.activity = activity;
    }
    
    @Override
    public void onClick(View view) {
        activity.addMembers();
    }
}
