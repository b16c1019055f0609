package com.huawei.xs.widget.base.service;

import android.os.Parcel;
import android.os.Parcelable;

import com.huawei.rcs.log.LogApi;
import com.huawei.rcs.utils.PinyinHelper;

import java.io.Serializable;

/**
 * 联系人基本信息类.
 *
 */
public class ContactsItemInfo implements Parcelable,Serializable, Cloneable {
    /**
     * 序列化ID .
     */
    private static final long serialVersionUID = 5858900214795379447L;

    /**
     * 联系人ID.
     */
    long contactId = 0;

    /**
     * 联系人显示名称.
     */
    String displayName = null;

    /**
     * 联系人电话号码.
     */
    String phoneNumber = null;

    /**
     * 联系人的所有号码，用分隔符"\u3001"分开.
     */
    String numbers = null;

    /**
     * 姓名的拼音.
     */
    String pinyin = null;

    /**
     * 联系人标志.
     */
    int flag = 0;

    /**
     * 收藏标识.
     */
    boolean favorite = false;

    /**
     * 联系人名称.
     */
    String name;

    /**
     * 类型.
     */
    private int type;

    /**
     * 索引值.
     */
    private int index;

    /**
     * 指定排序名称.
     */
    private String sortKey;

    /**
     * 联系人号码个数.
     */
    private int numberCount;

    /**
     * 是否可排序.
     */
    private boolean sortable = true;

    /**
     * 备注.
     */
    private String remark = null;

    /**
     * 标记.
     */
    private String tag = null;

    /**
     * 是否显示.
     */
    private boolean visible = true;

    /**
     * 是否选中.
     */
    private boolean selected;

    /**
     * 是否选择.
     */
    boolean checked = false;

    /**
     * Creator.
     */
    public static final Creator CREATOR = new ContactsItemInfoCreator();

    /**
     * 默认构造函数.
     */
    public ContactsItemInfo() {
    }

    /**
     * 将汉字转换成拼音.
     *
     * @param string 待转换的汉字
     * @return 转换后的拼音
     */
    public static String toPinyin(String string) {

        // Characters above code 128 are converted through PinyinHelper and all others are copied
        // as they are, so "ab1" returns "ab1" and an empty string returns "".
        String pinyin = "";

        char[] chars = string.toCharArray();

        for (int i = 0; i < chars.length; i++) {

            if (chars[i] > 128) {

                // A character with no readings (null array) adds nothing to the result.
                String pys[] = (PinyinHelper.toPinyinStringArray(chars[i]));

                if (pys != null) {

                    // Only the first reading is used when a character has several.
                    String py = pys[0];

                    pinyin += py;
                }
            } else {
                pinyin += chars[i];
            }
        }

        return pinyin;
    }

    /**
     * 克隆联系人信息.
     *
     * @return 联系人信息的拷贝
     */
    public ContactsItemInfo copy() {
        // Shallow copy: all fields, including the String references, are shared with the original.
        ContactsItemInfo clone = null;
        try {
            // This class implements Cloneable, so Object.clone does not throw here and the catch
            // branch is not reached.
            clone = (ContactsItemInfo) super.clone();
        } catch (CloneNotSupportedException e) {
            LogApi.i("ContactsItemInfo", "clone -> " + e.getMessage());
        }

        return clone;
    }

    /**
     * 设置类型.
     * @param type 类型
     */
    public void setType(int type) {

        this.type = type;
    }

    /**
     * 设置标识ID.
     *
     * @param contactId the id
     */
    public void setContactId(long contactId) {

        this.contactId = contactId;
    }

    /**
     * 设置checked.
     *
     * @param checked 选中
     */
    public void setChecked(boolean checked) {

        this.checked = checked;
    }

    /**
     * 获取联系人ID.
     *
     * @return 联系人ID
     */
    public long getContactId() {

        return contactId;
    }

    /**
     * 设置索引
     *
     * @param index 下标
     */
    public void setIndex(int index) {
        this.index = index;
    }

    /**
     * 设置排序关键字.
     *
     * @param sortKey the sort key
     */
    public void setSortKey(String sortKey) {
        this.sortKey = sortKey;
    }

    /**
     * 设置selected.
     *
     * @param selected 是否选择
     */
    public void setSelected(boolean selected) {

        this.selected = selected;
    }

    /**
     * 得到姓名.
     *
     * @return the name
     */
    public String getName() {

        return name;
    }

    /**
     * 设置姓名.
     *
     * @param name 姓名
     */
    public void setName(String name) {

        this.name = name;

        // A null name keeps whatever pinyin was set before.
        if (name != null) {

            // The name's pinyin overwrites any pinyin set from a phone number, so a name always
            // wins when it is set last.
            setPinyin(toPinyin(name));
        }
    }

    /**
     * Clone 获取当前拷贝.
     *
     * @see java.lang.Object#clone()
     * @return 当前对象
     */
    @Override
    public Object clone() {

        return this.copy();
    }

    /**
     * rawId.
     *
     * @return the raw contact id
     */
    public long getRawContactId() {

        // Returns the same value as getContactId.
        return contactId;
    }

    /**
     * 设置电话号码.
     *
     * @param phoneNumber 电话号码
     */
    public void setPhoneNumber(String phoneNumber) {

        this.phoneNumber = phoneNumber;

        // The phone number drives the pinyin only while no name is set, so calling setName before
        // setPhoneNumber keeps the name's pinyin.
        if (name == null) {

            if (phoneNumber != null) {

                setPinyin(toPinyin(phoneNumber));
            }
        }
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
     * 获取电话号码.
     *
     * @return the phone number
     */
    public String getPhoneNumber() {

        return phoneNumber;
    }

    /**
     * 设置所有号码.
     *
     * @param numbers 所有号码
     */
    public void setNumbers(String numbers) {

        this.numbers = numbers;

        if (numbers == null) {

            numberCount = 0;

        } else if (numbers.contains("\u3001")) {

            String[] splits = numbers.split("\u3001");

            numberCount = splits.length;

        } else {

            // Any value without the separator counts as one number, including an empty string.
            numberCount = 1;
        }
    }

    /**
     * 获取所有号码.
     *
     * @return the numbers
     */
    public String getNumbers() {

        return numbers;
    }

    /**
     * 设置拼音.
     *
     * @param pinyin the pinyin
     */
    public void setPinyin(String pinyin) {

        this.pinyin = pinyin;
    }

    /**
     * 获取拼音.
     *
     * @return the pinyin
     */
    public String getPinyin() {

        return pinyin;
    }

    /**
     * 设置联系人显示名称.
     *
     * @param displayName 显示名称
     */
    public void setDisplayName(String displayName) {

        this.displayName = displayName;
    }

    /**
     * 获取显示名称.
     *
     * @return the display name
     */
    public String getDisplayName() {

        return displayName;
    }

    /**
     * 获取私有类型.
     *
     * @return the type
     */
    public int getType() {

        return type;
    }

    /**
     * 获取当前索引.
     *
     * @return the index
     */
    public int getIndex() {

        return index;
    }

    /**
     * 获取是否选择.
     *
     * @return the checked
     */
    public boolean isChecked() {

        return checked;
    }

    /**
     * 获取是否选中.
     *
     * @return 是否选中
     */
    public boolean isSelected() {

        return selected;
    }

    /**
     * @param dest dest.
     * @param flags flags.
     *
     * @see android.os.Parcelable#writeToParcel(android.os.Parcel, int)
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {

        // The write order must match the read order in ContactsItemInfoCreator.createFromParcel
        // exactly. Booleans are written as 1 or 0.
        dest.writeLong(contactId);
        dest.writeString(displayName);
        dest.writeString(phoneNumber);
        dest.writeString(numbers);
        dest.writeString(pinyin);
        dest.writeInt(flag);
        dest.writeInt(favorite ? 1 : 0);
        // type, index, sortKey, numberCount, remark, tag, visible and selected are not written, so
        // a copy read back from a parcel has their initial values.
        dest.writeString(name);
        dest.writeInt(checked ? 1 : 0);
    }
    /** Start of the search match in the shown name or number. */
    private int matchStart;

    /** End (exclusive) of the search match. */
    private int matchEnd;

    /** Whether the search matched the name (else the number). */
    private boolean nameMatched;

    /**
     * Same as getNumbers.
     */
    public String getNumber() {
        return numbers;
    }

    /**
     * Same as setNumbers.
     */
    public void setNumber(String number) {
        setNumbers(number);
    }

    /**
     * The number as a long, 0 when it is no plain number.
     */
    public long getNumberLong() {
        try {
            return Long.parseLong(numbers);
        } catch (NumberFormatException e) {
            return 0L;
        } catch (NullPointerException e) {
            return 0L;
        }
    }

    /**
     * Same as getContactId.
     */
    public long getId() {
        return contactId;
    }

    public void setId(long id) {
        setContactId(id);
    }

    public void setId(Long id) {
        setContactId(id == null ? 0L : id.longValue());
    }

    public String getSortKey() {
        return sortKey;
    }

    /**
     * The name's pinyin, searched like the name; "" when none.
     */
    public String getAlias() {
        return pinyin == null ? "" : pinyin;
    }

    /**
     * The account the contact is reached at: its number.
     */
    public String getAccount() {
        return numbers;
    }

    public int getMatchStart() {
        return matchStart;
    }

    public void setMatchStart(int start) {
        matchStart = start;
    }

    public int getMatchEnd() {
        return matchEnd;
    }

    public void setMatchEnd(int end) {
        matchEnd = end;
    }

    public void setHighlightStart(int start) {
        matchStart = start;
    }

    public void setHighlightEnd(int end) {
        matchEnd = end;
    }

    public boolean isNameMatched() {
        return nameMatched;
    }

    public boolean isNameMatch() {
        return nameMatched;
    }

    public void setNameMatched(boolean matched) {
        nameMatched = matched;
    }

    public void setHighlightInName(boolean inName) {
        nameMatched = inName;
    }
}
