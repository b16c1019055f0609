/*
 * Turns on delete mode on a long press of a single view if it is off, and always reports the long
 * click as consumed.
 */
package com.huawei.rcs.modules.contacts;

import android.view.View;

class FavouritesLongClickListener implements View.OnLongClickListener {
    final FRA_ContactsFavourites owner;

    FavouritesLongClickListener(FRA_ContactsFavourites owner) {
        this.owner = owner;
    }

    @Override
    public boolean onLongClick(View v) {
        if (!this.owner.isDeleting) {
            this.owner.setDeleteMode(true);
        }
        return true;
    }
}
