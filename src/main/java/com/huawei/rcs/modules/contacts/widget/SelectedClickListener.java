package com.huawei.rcs.modules.contacts.widget;

import android.view.View;

/**
 * Passes a click on the selected button to the button's listener.
 */
class SelectedClickListener implements View.OnClickListener {

    private final XSWSelectedButton button;

    SelectedClickListener(XSWSelectedButton button) {
        this.button = button;
    }

    @Override
    public void onClick(View view) {
        if (button.clickListener != null) {
            button.clickListener.onClick(view);
        }
    }
}
