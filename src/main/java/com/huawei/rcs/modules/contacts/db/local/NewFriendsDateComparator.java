/*
 * Comparator that sorts new-friend entries newest first by their time value.
 */
package com.huawei.rcs.modules.contacts.db.local;

import com.huawei.xs.widget.base.service.ContactsNewFriends;

import java.util.Comparator;

class NewFriendsDateComparator implements Comparator {

    /**
     * Reverses the natural order, so times 200 and 100 give -1 and 200 sorts first. Equal times
     * give 0.
     */
    public int compareByDate(ContactsNewFriends lhs, ContactsNewFriends rhs) {
        if (lhs.getTime() > rhs.getTime()) {
            return -1;
        } else if (lhs.getTime() < rhs.getTime()) {
            return 1;
        } else {
            return 0;
        }
    }

    @Override
    public int compare(Object first, Object second) {
        // Both arguments are cast without checks, so any element that is not a ContactsNewFriends
        // throws ClassCastException.
        return this.compareByDate((ContactsNewFriends) first, (ContactsNewFriends) second);
    }

}
