/*
 * Opens the bind menu popup for FRA_AssistMain, anchored to the fragment's no-bind layout.
 */
package com.huawei.rcs.modules.assist;

import android.view.View;

import com.huawei.rcs.modules.assist.widget.BindMenuWindow;

class BindMenuClickListener implements View.OnClickListener {

    final FRA_AssistMain main;

    BindMenuClickListener (FRA_AssistMain fragment) {
        main = fragment;
    }

    @Override
    public void onClick(View view) {
        // The popup is created on the first click and then reused through the fragment's bindMenu
        // field.
        if (main.bindMenu == null) {
            main.bindMenu = new BindMenuWindow(main.context);
        }
        main.bindMenu.show(main.noBindLayout);
    }

}
