/*
 * Title bar handler for the QR capture screen: the left button finishes it, the right button opens
 * a system content picker for any image type, and a tap on the title does nothing.
 */
package com.huawei.rcs.modules.contacts;

import android.content.Intent;
import android.view.View;

import com.huawei.xs.component.base.widegt.TitleBarClickListener;

class QrCaptureTitleListener implements TitleBarClickListener {
    final ACT_LookAfterQRCodeCapture activity;

    QrCaptureTitleListener(ACT_LookAfterQRCodeCapture activity) {
        this.activity = activity;
    }

    @Override
    public void onTitleClick(View view) {
    }

    @Override
    public void onLeftClick(View view) {
        activity.finish();
    }

    @Override
    public void onRightClick(View view) {
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_GET_CONTENT);
        intent.setType("image/*");
        // The picked image comes back to the activity's onActivityResult under request code 10002.
        activity.startActivityForResult(intent, 10002);
    }
}
