/*
 * Click handler that closes the popup window held by the given BindMenuWindow.
 */
package com.huawei.rcs.modules.assist.widget;

import android.view.View;

/**
 * Closes the bind menu.
 */
class BindMenuCancelListener implements View.OnClickListener {
    final BindMenuWindow menu;

    BindMenuCancelListener(BindMenuWindow menu) {
        this.menu = menu;
    }

    @Override
    public void onClick(View v) {
        // A menu without a popup window has nothing to close, so the click does nothing.
        if (menu.popupWindow != null) {
            menu.popupWindow.dismiss();
        }
    }
}
