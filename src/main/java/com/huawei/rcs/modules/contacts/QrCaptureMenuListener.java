/*
 * Popup menu action on the families screen that dismisses the popup first and then starts the QR
 * code capture activity.
 */
package com.huawei.rcs.modules.contacts;

import android.content.Intent;
import android.view.View;

class QrCaptureMenuListener implements View.OnClickListener {
    final ACT_LookAfterMyFamilies activity;

    QrCaptureMenuListener(ACT_LookAfterMyFamilies activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.popupWindow.dismiss();
        Intent intent = new Intent(activity, ACT_LookAfterQRCodeCapture.class);
        activity.startActivity(intent);
    }
}
