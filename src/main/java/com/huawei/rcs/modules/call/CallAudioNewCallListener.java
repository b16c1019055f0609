/*
 * Click handler that clears the audio call activity's inTransfer flag first, then opens its
 * new-call member picker.
 */
package com.huawei.rcs.modules.call;

import android.view.View;

class CallAudioNewCallListener implements View.OnClickListener {
    final ACT_CallAudioCall activity;
    
    CallAudioNewCallListener(ACT_CallAudioCall activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        //添加参与方
        activity.inTransfer = false;
        activity.openNewCallMemberSelect();
    }
}
