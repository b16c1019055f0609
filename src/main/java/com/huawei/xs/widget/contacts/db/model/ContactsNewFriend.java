/*
 * Holds one new-friend entry and moves it between components as a Parcel, through Java
 * serialization, or as a shallow copy. writeToParcel and ContactsNewFriendCreator.readFromParcel
 * must handle the fields in the same order.
 */
package com.huawei.xs.widget.contacts.db.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.huawei.rcs.log.LogApi;

import java.io.Serializable;

public class ContactsNewFriend implements Parcelable, Serializable, Cloneable
{

    private static final long serialVersionUID = -8922885755227701723L;

    String avatarUrl;

    long   contactId   = 0;

    String displayName = null;

    private boolean notified = true;

    String phoneNumber = null;

    String remark      = null;

    String sortKey     = null;

    int    status      = 0;

    boolean accepted = false;

    private boolean showInList = true;

    private String groupName = null;

    private String account = null;

    /**
     * 拷贝
     * 
     * @return 拷贝的对象，失败时返回null
     */
    public ContactsNewFriend copy()
    {
        ContactsNewFriend newFriend = null;
        try
        {
            // Field-by-field copy: the String fields of the copy refer to the same objects as the
            // original's.
            newFriend = (ContactsNewFriend) super.clone();
        }
        catch (CloneNotSupportedException e)
        {
            LogApi.e("ContactsNewFriend", "clone -> " + e.getMessage());
        }
        return newFriend;
    }

    @Override
    public Object clone()
    {
        return copy();
    }

    @Override
    public int describeContents()
    {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags)
    {
        // This order must match readFromParcel in ContactsNewFriendCreator, or values land in the
        // wrong fields. notified, showInList, groupName and account are not written, so a parceled
        // copy gets their defaults: true, true, null and null.
        dest.writeLong(contactId);
        dest.writeString(displayName);
        dest.writeString(phoneNumber);
        dest.writeString(remark);
        dest.writeString(sortKey);
        dest.writeInt(status);
        // accepted travels as the int 1 or 0.
        dest.writeInt(accepted ? 1 : 0);

        dest.writeString(avatarUrl);
    }

    /**
     * 可读的新朋友类
     */
    public static final Parcelable.Creator CREATOR = new ContactsNewFriendCreator();
}
