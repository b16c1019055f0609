package com.huawei.rcs.modules.assist.widget;

import android.view.View;

/**
 * The cancel row of a ContactMenuWindow: closes the menu.
 */
class ContactMenuCancelListener implements View.OnClickListener {
    final ContactMenuWindow menu;

    ContactMenuCancelListener(ContactMenuWindow menu) {
        this.menu = menu;
    }

    @Override
    public void onClick(View v) {
        menu.dismiss();
    }
}
