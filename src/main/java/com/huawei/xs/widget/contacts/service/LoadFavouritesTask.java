/*
 * Reloads only the favourites, on whichever of the two loaders the constructor set, and sends
 * message 2 to that loader's handler once the reload returns, so the screens can redraw the
 * favourites alone.
 */
package com.huawei.xs.widget.contacts.service;

/**
 * Reloads the favourites, then tells the screens (message 2).
 */
class LoadFavouritesTask implements Runnable {

    private final ContactDataLoader loader;
    private final ContactsLoader contactsLoader;

    LoadFavouritesTask(ContactDataLoader loader) {
        this.loader = loader;
        this.contactsLoader = null;
    }

    LoadFavouritesTask(ContactsLoader loader) {
        this.loader = null;
        this.contactsLoader = loader;
    }

    @Override
    public void run() {
        if (loader != null) {
            loader.loadFavouriteIds();
            loader.handler.sendEmptyMessage(2);
        } else {
            contactsLoader.loadFavourites();
            contactsLoader.handler.sendEmptyMessage(2);
        }
    }
}
