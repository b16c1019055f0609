/*
 * Handles clicks on favourite cells keyed by the text of the view's tag. In delete mode a click
 * only leaves that mode. The add_favourites tag opens the contact picker, and any other tag calls
 * that number.
 */
package com.huawei.rcs.modules.contacts;

import android.text.TextUtils;
import android.view.View;

import com.huawei.rcs.modules.call.biz.CallEntity;
import com.huawei.rcs.modules.call.biz.CallLauncher;

class FavouritesTagClickListener implements View.OnClickListener {
    final FRA_ContactsFavourites owner;

    FavouritesTagClickListener(FRA_ContactsFavourites owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        String number = v.getTag().toString();
        // An empty tag does nothing, even in delete mode.
        if (!TextUtils.isEmpty(number)) {
            if (this.owner.isDeleting) {
                this.owner.setDeleteMode(false);
            } else if (number.equals("add_favourites")) {
                this.owner.openContactPicker();
            } else {
                CallLauncher.launchCall(this.owner.context, new CallEntity(
                        number, 102));
            }
        }
    }
}
