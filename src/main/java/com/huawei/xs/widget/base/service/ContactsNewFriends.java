package com.huawei.xs.widget.base.service;

import android.os.Parcel;
import android.os.Parcelable;

import com.huawei.rcs.log.LogApi;

import java.io.Serializable;

/**
 * 新朋友类
 *
 */
public class ContactsNewFriends implements Parcelable, Serializable, Cloneable {
    /**
     * 序列化ID.
     */
    private static final long serialVersionUID = 5858900214795379447L;

    /**
     * 不可见.
     */
    public static final int INVISIBLE = 0;

    /**
     * 可见.
     */
    public static final int VISIBLE = 1;

    /** CREATOR. */
    public static final Creator CREATOR = new ContactsNewFriendsCreator();

    /**
     * 类型.
     */
    private int type;

    /**
     * 标题.
     */
    private String title = "";

    /**
     * 时间.
     */
    long time = 0;

    /**
     * 备注.
     */
    String remark = null;

    /**
     * 点击状态.
     */
    private int status = 0;

    /**
     * 默认构造函数.
     */
    public ContactsNewFriends() {
    }

    /**
     * copy.
     *
     * @return the contacts new friends
     */
    public ContactsNewFriends copy() {
        // Shallow copy: fields are shared with the original.
        ContactsNewFriends clone = null;
        try {
            // The class implements Cloneable, so Object.clone does not throw here and the catch
            // branch is not reached.
            clone = (ContactsNewFriends) super.clone();
        } catch (CloneNotSupportedException e) {
            LogApi.i("ContactsNewFriends", "clone -> " + e.getMessage());
        }

        return clone;
    }

    /**
     * 设置类型
     * @param type 类型
     */
    public void setType(int type) {

        this.type = type;
    }

    /**
     * 设置时间.
     *
     * @param time the time
     */
    public void setTime(long time) {

        this.time = time;
    }

    /**
     * 设置标题.
     *
     * @param title the new title
     */
    public void setTitle(String title) {

        this.title = title;
    }

    /**
     * 获取标题.
     *
     * @return the title
     */
    public String getTitle() {

        return title;
    }

    /**
     * 设置点击状态.
     *
     * @param status the new status
     */
    public void setStatus(int status) {

        this.status = status;
    }

    /**
     * 设置备注.
     *
     * @param remark the new remark
     */
    public void setRemark(String remark) {

        this.remark = remark;
    }

    /**
     * 获取类型.
     *
     * @return the type
     */
    public int getType() {

        return type;
    }

    /**
     * clone.
     *
     * @return the object
     */
    @Override
    public Object clone() {

        return this.copy();
    }

    /**
     * 获取时间.
     *
     * @return the time
     */
    public long getTime() {

        return time;
    }

    /**
     * Describe contents.
     *
     * @return the int
     */
    @Override
    public int describeContents() {

        return 0;
    }

    /**
     * 获取备注信息.
     *
     * @return the remark
     */
    public String getRemark() {

        return remark;
    }

    /**
     * 获取点击状态.
     *
     * @return the status
     */
    public int getStatus() {

        return status;
    }

    /**
     * Write to parcel.
     *
     * @param dest the dest
     * @param flags the flags
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Written in the order ContactsNewFriendsCreator reads them.
        dest.writeLong(time);
        dest.writeString(remark);
        dest.writeInt(type);
        dest.writeString(title);
        dest.writeInt(status);
    }
    /**
     * The friend's number, kept in the remark field.
     */
    public String getNumber() {
        return remark;
    }

    public String getPhoneNumber() {
        return remark;
    }

    public void setNumber(String number) {
        setRemark(number);
    }

    /**
     * The row id, kept in the time field.
     */
    public void setId(long id) {
        setTime(id);
    }
}
