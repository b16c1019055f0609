package com.huawei.rcs.modules.call;

import android.view.View;

class CallAudioRecordListener implements View.OnClickListener {
    final ACT_CallAudioCall activity;
    
    CallAudioRecordListener(ACT_CallAudioCall activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        //添加参与方
        activity.inTransfer = false;
        activity.openNewCallMemberSelect();
    }
}
