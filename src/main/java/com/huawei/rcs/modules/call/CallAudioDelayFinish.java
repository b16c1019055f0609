/*
 * Runnable that, when run, writes a debug log entry and then finishes the audio call screen it was
 * given.
 */
package com.huawei.rcs.modules.call;

import com.huawei.rcs.log.LogApi;

class CallAudioDelayFinish implements Runnable {
    final ACT_CallAudioCall activity;
    
    CallAudioDelayFinish(ACT_CallAudioCall activity) {
        this.activity = activity;
    }
    @Override
    public void run() {
        LogApi.d("XSCallActivity","delayToFinish finish");
        activity.finish();
    }
}
