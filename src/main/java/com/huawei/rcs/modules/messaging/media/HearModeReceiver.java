/*
 * Updates HearModeController.isPlaying and the speakerphone from playback status broadcasts.
 */
package com.huawei.rcs.modules.messaging.media;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.huawei.rcs.log.LogApi;

class HearModeReceiver extends BroadcastReceiver {

    final HearModeController controller;

    HearModeReceiver(HearModeController controller) {
        this.controller = controller;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        int playStatus = intent.getIntExtra("status", -1);
        LogApi.d("HearModeUtil", "onReceive() playStatus:" + playStatus);
        
        // A missing status extra yields -1 and is ignored.
        if (playStatus == -1) {
            return;
        }
        
        // Status 1 marks playback started and resumes the player unless keepPaused is set. Any
        // other status matters only if playback was running; it then turns the speakerphone off
        // unless a call is active.
        if (1 == playStatus) {
            controller.isPlaying = true;
            if (!controller.keepPaused) {
                controller.resumePlayback();
            }
        } else if (controller.isPlaying) {
            controller.isPlaying = false;
            if (!controller.isCallActive) {
                controller.audioManager.setSpeakerphoneOn(false);
            }
        }
    }

}
