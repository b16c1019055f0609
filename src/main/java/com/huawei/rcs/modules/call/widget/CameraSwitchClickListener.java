/*
 * Click listener that asks its video view to switch camera.
 */
package com.huawei.rcs.modules.call.widget;

import android.view.View;

class CameraSwitchClickListener implements View.OnClickListener {
    final XSPShowVideo videoView;

    CameraSwitchClickListener(XSPShowVideo xSPShowVideo) {
        videoView = xSPShowVideo;
    }

    @Override
    public void onClick(View v) {
        // The clicked view is ignored, so any control can use this listener.
        videoView.switchCamera();
    }
}
