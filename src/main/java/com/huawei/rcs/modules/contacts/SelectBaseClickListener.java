/*
 * Confirms the owner's selection only when the clicked view's id equals the owner's selectButton
 * id, and ignores clicks from other views.
 */
package com.huawei.rcs.modules.contacts;

import android.view.View;

class SelectBaseClickListener implements View.OnClickListener {
    final FRA_ContactsSelectBase owner;

    SelectBaseClickListener(FRA_ContactsSelectBase owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == this.owner.selectButton.getId()) {
            this.owner.confirmSelection();
        }
    }
}
