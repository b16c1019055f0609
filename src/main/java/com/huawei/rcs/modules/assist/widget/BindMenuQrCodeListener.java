package com.huawei.rcs.modules.assist.widget;

import android.content.Intent;
import android.view.View;

import com.huawei.rcs.modules.contacts.ACT_LookAfterQRCodeCapture;

/**
 * Opens the QR code scanner to bind a TV, then closes the menu.
 */
class BindMenuQrCodeListener implements View.OnClickListener {
    final BindMenuWindow menu;

    BindMenuQrCodeListener(BindMenuWindow menu) {
        this.menu = menu;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(menu.context, ACT_LookAfterQRCodeCapture.class);
        menu.context.startActivity(intent);
        menu.popupWindow.dismiss();
    }
}
