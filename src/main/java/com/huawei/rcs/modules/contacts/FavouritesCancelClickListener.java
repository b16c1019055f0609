/*
 * Leaves favourites delete mode when the cancel view is clicked; outside delete mode the click
 * does nothing.
 */
package com.huawei.rcs.modules.contacts;

import android.view.View;

class FavouritesCancelClickListener implements View.OnClickListener {
    final FRA_ContactsFavourites owner;

    FavouritesCancelClickListener(FRA_ContactsFavourites owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        if (this.owner.isDeleting) {
            this.owner.setDeleteMode(false);
        }
    }
}
