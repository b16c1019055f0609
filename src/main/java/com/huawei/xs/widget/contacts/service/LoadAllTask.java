/*
 * Runs one full contacts load on whichever loader it was built with; the constructor used decides
 * which of the two fields is set. Each branch sends message 1 to that loader's handler only after
 * all of its loading and storing steps have returned, so the screens are told once the full set is
 * in place.
 */
package com.huawei.xs.widget.contacts.service;

/**
 * Loads contacts, phones, favourites and the local contacts, then tells the screens (message 1).
 */
class LoadAllTask implements Runnable {

    private final ContactDataLoader loader;
    private final ContactsLoader contactsLoader;

    LoadAllTask(ContactDataLoader loader) {
        this.loader = loader;
        this.contactsLoader = null;
    }

    LoadAllTask(ContactsLoader loader) {
        this.loader = null;
        this.contactsLoader = loader;
    }

    @Override
    public void run() {
        // The steps run in order on the task's thread; message 1 is sent after resetCache returns.
        if (loader != null) {
            loader.loadPhones();
            loader.loadSummaries();
            loader.loadFavouriteIds();
            loader.savePhonesToCache();
            loader.persistContacts();
            loader.resetCache();
            loader.handler.sendEmptyMessage(1);
        } else {
            contactsLoader.loadNewFriendSummaries();
            contactsLoader.loadNewFriendPhones();
            contactsLoader.loadFavourites();
            // The phones stay unread (null) while the contacts are empty.
            if (contactsLoader.getNewFriendPhones() != null) {
                contactsLoader.updateNumberCache();
            }
            // Reading from and saving to the database happen after the number cache update, and
            // before the screens are told.
            contactsLoader.restoreFromDb();
            contactsLoader.saveToDb();
            contactsLoader.handler.sendEmptyMessage(1);
        }
    }
}
