/*
 * On click, calls LatestPhotoHelper.handleResume with the activity context; the clicked view is
 * not used.
 */
package com.huawei.rcs.modules.messaging;

import android.view.View;

import com.huawei.rcs.modules.messaging.media.LatestPhotoHelper;

class MessagingOpenPanelClickListener implements View.OnClickListener {
    final ACT_MessagingBase activity;

    MessagingOpenPanelClickListener(ACT_MessagingBase activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        LatestPhotoHelper.handleResume(this.activity.mContext);
    }
}
