package com.huawei.rcs.modules.contacts;

import com.huawei.rcs.modules.contacts.widget.BackPressListener;

class FavouritesBackListener implements BackPressListener {
    final FRA_ContactsFavourites owner;

    FavouritesBackListener(FRA_ContactsFavourites owner) {
        this.owner = owner;
    }

    @Override
    public boolean onBackPressed() {
        if (this.owner.isDeleting) {
            this.owner.setDeleteMode(false);
        }
        // Always reports back as handled, so back never leaves the screen through this listener.
        return true;
    }
}
