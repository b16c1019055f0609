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
            return true;
        }
        // Reports back as handled only when delete mode was closed; otherwise back leaves the screen.
        return false;
    }
}
