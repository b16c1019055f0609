/*
 * Handles a change to one phone's info through whichever loader the constructor set: it reloads
 * the phone and summary data for that phone, updates its photo, and then sends message 3 to that
 * loader's handler.
 */
package com.huawei.xs.widget.contacts.service;

import com.huawei.rcs.contact.Phone;

/**
 * Reloads what a phone's info change touches (phones, contact rows, photo), then tells the
 * screens (message 3).
 */
class PresenceRefreshTask implements Runnable {

    private final ContactDataLoader loader;
    private final ContactsLoader contactsLoader;
    private final Phone phone;

    PresenceRefreshTask(ContactDataLoader loader, Phone phone) {
        this.loader = loader;
        this.contactsLoader = null;
        this.phone = phone;
    }

    PresenceRefreshTask(ContactsLoader loader, Phone phone) {
        this.loader = null;
        this.contactsLoader = loader;
        this.phone = phone;
    }

    @Override
    public void run() {
        if (loader != null) {
            loader.reloadPhones(phone);
            loader.reloadSummaries(phone);
            // The phone may be null; the reload calls still receive it, but the photo update is
            // skipped, and message 3 is sent in either case.
            if (phone != null) {
                loader.updatePhoto(phone);
            }
            loader.handler.sendEmptyMessage(3);
        } else {
            contactsLoader.refreshNewFriendPhones(phone);
            contactsLoader.refreshSummaryState(phone);
            // The same null check as in the other branch, so the photo cache is only touched for a
            // known phone.
            if (phone != null) {
                contactsLoader.updatePhotoCache(phone);
            }
            contactsLoader.handler.sendEmptyMessage(3);
        }
    }
}
