package com.huawei.rcs.modules.call;

import android.view.View;

/**
 * The click's only effect is hiding the contact list.
 */
class CallAudioAddListener implements View.OnClickListener {
    final ACT_CallAudioCall activity;
    
    CallAudioAddListener(ACT_CallAudioCall activity) {
        this.activity = activity;
    }
    
    @Override
    public void onClick(View view) {
        activity.hideContactList();
    }
}
