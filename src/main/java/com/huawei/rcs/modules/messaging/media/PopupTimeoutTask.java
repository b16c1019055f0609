package com.huawei.rcs.modules.messaging.media;

import android.content.Context;

/**
 * Closes the latest-photo popup when nobody used it within its time.
 */
class PopupTimeoutTask implements Runnable {
    private final Context context;

    PopupTimeoutTask(Context context) {
        this.context = context;
    }

    @Override
    public void run() {
        LatestPhotoHelper.dismissPreviewPopup(context);
    }
}
