package com.huawei.rcs.modules.contacts.biz;

import java.util.Observable;

/**
 * The one bus a selection fragment publishes its choice on (a ContactsItemInfo, Phone, group
 * conversation or an Intent); the hosting activity and the bind helpers observe it.
 */
public final class ContactSelectionNotifier extends Observable {

    private static final ContactSelectionNotifier INSTANCE = new ContactSelectionNotifier();

    private ContactSelectionNotifier() {
    }

    public static ContactSelectionNotifier getInstance() {
        return INSTANCE;
    }

    /** Marks the bus changed, then tells every observer. */
    @Override
    public void notifyObservers(Object data) {
        setChanged();
        super.notifyObservers(data);
    }
}
