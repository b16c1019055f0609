/*
 * Tips bar controller for the QR capture screen whose dismiss also resumes scanning: it clears the
 * pending flag, then schedules a capture restart after 3000 ms.
 */
package com.huawei.rcs.modules.contacts;

import com.huawei.rcs.common.widget.XSWTipsBarController;
import com.huawei.rcs.common.widget.XSWTipsBarView;

class TipsBarDismissController extends XSWTipsBarController {
    final ACT_LookAfterQRCodeCapture activity;

    TipsBarDismissController(ACT_LookAfterQRCodeCapture activity, XSWTipsBarView xswTipsBarView) {
        super(xswTipsBarView);
        this.activity = activity;
    }

    @Override
    public void dismiss() {
        super.dismiss();
        activity.handlerPending = false;
        // A capture handler is created only when none exists, so an existing one is kept.
        if (activity.getCaptureHandler() == null) {
            activity.initCapture();
        }
        activity.restartCaptureDelayed(3000L);
    }

    @Override
    public void otherWork(Object... objects) {
    }
}
