package com.huawei.xs.widget.contacts.service;

import java.util.Observable;

/**
 * Tells the contact screens that the loaded contacts, favourites, presence or groups changed; the
 * event is the action string of the change.
 */
public final class ContactEventNotifier extends Observable {

    private static final ContactEventNotifier INSTANCE = new ContactEventNotifier();

    private ContactEventNotifier() {
    }

    public static ContactEventNotifier getInstance() {
        return INSTANCE;
    }

    @Override
    public void setChanged() {
        super.setChanged();
    }

    /** Marks the notifier changed, then tells every observer. */
    @Override
    public void notifyObservers(Object data) {
        setChanged();
        super.notifyObservers(data);
    }
}
