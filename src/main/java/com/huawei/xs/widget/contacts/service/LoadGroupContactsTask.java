/*
 * Reloads group data through whichever of the two loaders the constructor set, then sends message
 * 1, the same message that LoadAllTask sends after a full load.
 */
package com.huawei.xs.widget.contacts.service;

/**
 * Reloads the group list, then tells the screens (message 1).
 */
class LoadGroupContactsTask implements Runnable {

    private final ContactDataLoader loader;
    private final ContactsLoader contactsLoader;

    LoadGroupContactsTask(ContactDataLoader loader) {
        this.loader = loader;
        this.contactsLoader = null;
    }

    LoadGroupContactsTask(ContactsLoader loader) {
        this.loader = null;
        this.contactsLoader = loader;
    }

    @Override
    public void run() {
        if (loader != null) {
            loader.loadGroups();
            loader.handler.sendEmptyMessage(1);
        } else {
            contactsLoader.loadGroupFlag();
            contactsLoader.handler.sendEmptyMessage(1);
        }
    }
}
