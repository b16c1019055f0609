package com.huawei.rcs.modules.assist.widget;

import android.content.Intent;
import android.view.View;

import com.huawei.rcs.modules.contacts.ACT_LookAfterFamilyInfo;

/**
 * Opens the family info screen in input mode (key_mode 1) to bind a TV by number, then closes
 * the menu.
 */
class BindMenuManualInputListener implements View.OnClickListener {
    final BindMenuWindow menu;

    BindMenuManualInputListener(BindMenuWindow menu) {
        this.menu = menu;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(menu.context, ACT_LookAfterFamilyInfo.class);
        intent.putExtra("key_mode", 1);
        menu.context.startActivity(intent);
        menu.popupWindow.dismiss();
    }
}
