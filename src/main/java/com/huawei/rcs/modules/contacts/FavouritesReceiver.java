/*
 * On each broadcast it receives, reloads the owner's favourites and refreshes its view, without
 * reading the intent's action or extras.
 */
package com.huawei.rcs.modules.contacts;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

class FavouritesReceiver extends BroadcastReceiver {
    final FRA_ContactsFavourites owner;

    FavouritesReceiver(FRA_ContactsFavourites owner) {
        this.owner = owner;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        this.owner.loadFavourites();
        this.owner.updateView();
    }
}
