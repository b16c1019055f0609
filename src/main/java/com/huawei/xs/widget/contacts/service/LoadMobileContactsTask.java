package com.huawei.xs.widget.contacts.service;

/**
 * Reloads the phones, the contact rows and the names by number, then tells the screens (message
 * 1).
 */
class LoadMobileContactsTask implements Runnable {

    private final ContactDataLoader loader;
    private final ContactsLoader contactsLoader;

    LoadMobileContactsTask(ContactDataLoader loader) {
        this.loader = loader;
        this.contactsLoader = null;
    }

    LoadMobileContactsTask(ContactsLoader loader) {
        this.loader = null;
        this.contactsLoader = loader;
    }

    @Override
    public void run() {
        if (loader != null) {
            loader.loadPhonesLite();
            loader.loadSummariesLite();
            loader.savePhonesToCache();
            loader.handler.sendEmptyMessage(1);
        } else {
            contactsLoader.loadNewFriendSummaries();
            contactsLoader.loadNewFriendPhones();
            // The phones stay unread (null) while the contacts are empty.
            if (contactsLoader.getNewFriendPhones() != null) {
                contactsLoader.updateNumberCache();
            }
            contactsLoader.handler.sendEmptyMessage(1);
        }
    }
}
