package com.huawei.rcs.modules.contacts;

import com.huawei.rcs.modules.contacts.widget.XSDragGridView;

/**
 * A touch on an empty part of the favourites grid ends the delete mode.
 */
class FavouritesBlankTouchListener implements XSDragGridView.OnTouchBlankPositionListener {

    final FRA_ContactsFavourites owner;

    FavouritesBlankTouchListener(FRA_ContactsFavourites owner) {
        this.owner = owner;
    }

    @Override
    public boolean onTouchBlankPosition() {
        if (this.owner.isDeleting) {
            this.owner.setDeleteMode(false);
            return true;
        }
        return false;
    }
}
