package com.huawei.xs.widget.base.service;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 创建ContactsNewFriends对象类.
 *
 */
class ContactsNewFriendsCreator implements Parcelable.Creator<ContactsNewFriends> {

    /**
     * Creates the array.
     *
     * @param size the size
     * @return the contacts new friends[]
     */
    @Override
    public ContactsNewFriends[] newArray(int size) {

        return new ContactsNewFriends[size];
    }

    /**
     * Creates the from parcel.
     *
     * @param source the source
     * @return the contacts new friends
     */
    @Override
    public ContactsNewFriends createFromParcel(Parcel source) {
        ContactsNewFriends t = new ContactsNewFriends();

        // Read in the order ContactsNewFriends.writeToParcel writes them.
        t.time = source.readLong();
        t.remark = source.readString();
        t.setType(source.readInt());
        t.setTitle(source.readString());
        t.setStatus(source.readInt());

        return t;
    }
}
