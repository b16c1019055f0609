/*
 * Click handler that hides the member contact list on the audio call screen, whatever view was
 * clicked.
 */
package com.huawei.rcs.modules.call;

import android.view.View;

class CallAudioHideMemberListListener implements View.OnClickListener {
    final ACT_CallAudioCall activity;
    
    CallAudioHideMemberListListener(ACT_CallAudioCall activity) {
        this.activity = activity;
    }
    
    @Override
    public void onClick(View view) {
        activity.hideContactList();
    }
}
