/*
 * Click handler that calls the audio call screen's restoreMenu, whatever view was clicked.
 */
package com.huawei.rcs.modules.call;

import android.view.View;

class CallAudioKeyboardHiddenListener implements View.OnClickListener {
    final ACT_CallAudioCall  activity;
    
    CallAudioKeyboardHiddenListener(ACT_CallAudioCall activity) {
        this.activity = activity;
    }
    
    @Override
    public void onClick(View v) {
        activity.restoreMenu();
    }
    
    
}
