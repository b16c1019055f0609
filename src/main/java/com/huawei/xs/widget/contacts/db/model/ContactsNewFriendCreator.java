/*
 * Rebuilds ContactsNewFriend objects from a Parcel for Android's Parcelable mechanism. Both
 * Creator interface methods delegate to readFromParcel and newArrayOf.
 */
package com.huawei.xs.widget.contacts.db.model;

import android.os.Parcel;
import android.os.Parcelable;

// 建立不同的ContactsNewFriend对象，和ContactsNewFriend数组的内存存放空间。
class ContactsNewFriendCreator implements Parcelable.Creator
{
    public ContactsNewFriend readFromParcel(Parcel source)
    {
        ContactsNewFriend newFriend = new ContactsNewFriend();
        // Reads in exactly the order writeToParcel wrote; fields that are not parceled keep their
        // constructor defaults.
        newFriend.contactId = source.readLong();
        newFriend.displayName = source.readString();
        newFriend.phoneNumber = source.readString();
        newFriend.remark = source.readString();
        newFriend.sortKey = source.readString();
        newFriend.status = source.readInt();
        // Any non-zero int counts as accepted.
        newFriend.accepted = source.readInt() != 0;

        newFriend.avatarUrl = source.readString();

        return newFriend;
    }

    public ContactsNewFriend[] newArrayOf(int size)
    {
        return new ContactsNewFriend[size];
    }

    @Override
    public ContactsNewFriend createFromParcel(Parcel source)
    {
        return readFromParcel(source);
    }

    @Override
    public ContactsNewFriend[] newArray(int size)
    {
        return newArrayOf(size);
    }
}
