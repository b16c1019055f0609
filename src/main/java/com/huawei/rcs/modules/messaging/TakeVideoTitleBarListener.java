/*
 * Title-bar handler for the recording screen. The left button calls the activity's
 * handleBackPressed, and right and title clicks are ignored.
 */
package com.huawei.rcs.modules.messaging;

import android.view.View;

import com.huawei.xs.component.base.widegt.TitleBarClickListener;

class TakeVideoTitleBarListener implements TitleBarClickListener {
    final ACT_MessagingTakeVideo takeVideoActivity;

    TakeVideoTitleBarListener(ACT_MessagingTakeVideo act_messagingtakevideo) {
        takeVideoActivity = act_messagingtakevideo;
    }

    @Override
    public void onLeftClick(View view) {
        takeVideoActivity.handleBackPressed();
    }

    @Override
    public void onRightClick(View view) {
    }

    @Override
    public void onTitleClick(View view) {
    }
}
