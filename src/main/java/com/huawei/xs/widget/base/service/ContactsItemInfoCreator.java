package com.huawei.xs.widget.base.service;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * ContactsItemInfo创建类.
 *
 */
class ContactsItemInfoCreator implements Parcelable.Creator<ContactsItemInfo> {

    /**
     * Creates the array.
     *
     * @param size the size
     * @return the contacts item info[]
     */
    @Override
    public ContactsItemInfo[] newArray(int size) {

        // The array's elements are all null.
        return new ContactsItemInfo[size];
    }

    /**
     * Creates the from parcel.
     *
     * @param source the source
     * @return the contacts item info
     */
    @Override
    public ContactsItemInfo createFromParcel(Parcel source) {

        ContactsItemInfo t = null;

        // Fields that are not read here keep their constructor defaults.
        t = new ContactsItemInfo();

        // The reads must follow the exact order of ContactsItemInfo.writeToParcel. Any nonzero int
        // is read as true.
        t.contactId = source.readLong();
        t.displayName = source.readString();
        t.phoneNumber = source.readString();
        t.numbers = source.readString();
        t.pinyin = source.readString();
        t.flag = source.readInt();
        t.favorite = (source.readInt() == 0) ? false : true;
        t.name = source.readString();
        t.checked = (source.readInt() == 0) ? false : true;

        return t;
    }
}
