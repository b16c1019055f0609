/*
 * Turns on delete mode when a grid item is long-pressed, and always returns true so the long press
 * counts as consumed and no item click follows it.
 */
package com.huawei.rcs.modules.contacts;

import android.view.View;
import android.widget.AdapterView;

class FavouritesItemLongClickListener implements AdapterView.OnItemLongClickListener {
    final FRA_ContactsFavourites owner;

    FavouritesItemLongClickListener(FRA_ContactsFavourites owner) {
        this.owner = owner;
    }

    @Override
    public boolean onItemLongClick(AdapterView<?> adapterView, View view,
                                   int position, long row) {
        if (!this.owner.isDeleting) {
            this.owner.setDeleteMode(true);
        }
        return true;
    }
}
