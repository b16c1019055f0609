/*
 * Title-bar handler for the video player screen. The left button calls the activity's
 * handleBackPressed, the right button calls showSaveChooser, and title clicks do nothing.
 */
package com.huawei.rcs.modules.messaging;

import android.view.View;

import com.huawei.xs.component.base.widegt.TitleBarClickListener;

class VideoTitleBarListener implements TitleBarClickListener {
    final ACT_MessagingShowVideo showVideoActivity;

    VideoTitleBarListener(ACT_MessagingShowVideo act_messagingshowvideo) {
        showVideoActivity = act_messagingshowvideo;
    }

    @Override
    public void onLeftClick(View view) {
        showVideoActivity.handleBackPressed();
    }

    @Override
    public void onRightClick(View view) {
        showVideoActivity.showSaveChooser();
    }

    @Override
    public void onTitleClick(View view) {
    }
}
