/*
 * Click handler that opens the multi-select picker on the audio call screen; the clicked view is
 * not used.
 */
package com.huawei.rcs.modules.call;

import android.view.View;

class CallAudioMultiSelectListener implements View.OnClickListener {
    final ACT_CallAudioCall activity;
    
    CallAudioMultiSelectListener(ACT_CallAudioCall activity) {
        this.activity = activity;
    }
    
    @Override
    public void onClick(View view) {
        //新建群聊多选
        activity.openMultiSelect();
    }
}
