package com.huawei.xs.widget.contacts.service;

import java.util.Observable;

/**
 * Tells the contact loaders that the contacts provider, the favourites or a phone's info changed.
 */
public final class ContactsContentNotifier extends Observable {

    private static final ContactsContentNotifier INSTANCE = new ContactsContentNotifier();

    private ContactsContentNotifier() {
    }

    public static ContactsContentNotifier getInstance() {
        return INSTANCE;
    }

    /** Marks the notifier changed, then tells every observer. */
    @Override
    public void notifyObservers(Object data) {
        setChanged();
        super.notifyObservers(data);
    }
}
