package com.huawei.xs.widget.contacts.db;

/**
 * The number and pinyin helpers of {@link ContactUtils} under the names the contact database
 * callers use, plus the number checks they need.
 */
public final class DBContactsUtil extends ContactUtils {

    private DBContactsUtil() {
    }

    public static boolean isEmpty(String str) {
        return isBlank(str);
    }

    public static String normalizeNumber(String number) {
        return formatNumber(number);
    }

    public static String getPhotoDir() {
        return getPhotoDirectory();
    }

    public static String getPortraitDir() {
        return getPhotoDirectory();
    }

    public static String getPinyin(String name) {
        return toPinyin(name == null ? "" : name);
    }

    public static String toKey(String name) {
        return getPinyin(name);
    }

    public static String toSourceKey(String name) {
        return getPinyin(name);
    }

    public static String getIndexString(String name) {
        return getPinyin(name);
    }

    public static String addBindNumber(String number, String group) {
        return addToList(number, group);
    }

    public static String removeBindNumber(String number, String group) {
        return removeFromList(number, group);
    }

    /** Removes a bound number from the '&'-separated list of bound numbers. */
    public static String appendBoundName(String number, String group) {
        return removeFromList(number, group);
    }

    /** The number without separators and without the +86 / 0086 country prefix. */
    public static String formatNumber(String number) {
        if (isBlank(number)) {
            return "";
        }
        String num = number.replace(" ", "").replace("-", "");
        if (num.startsWith("+86")) {
            num = num.substring(3);
        } else if (num.startsWith("0086")) {
            num = num.substring(4);
        }
        return num;
    }

    /** Key numbers are compared and mapped by. */
    public static String getNumberKey(String number) {
        return formatNumber(number);
    }

    /** The tel URI of a number in international form. */
    public static String getUri(String number) {
        return "tel:" + normalizePhoneNumber(formatNumber(number));
    }

    /** True when the number is blank, so a record with it holds no usable number. */
    public static boolean checkNumber(String number) {
        return isBlank(formatNumber(number));
    }

    public static boolean hasValidNumber(String number) {
        return !checkNumber(number);
    }

    /** Blank numbers are left out of number lists. */
    public static boolean isExcludedNumber(String number) {
        return checkNumber(number);
    }

    /** A contact that has no name yet is a new contact. */
    public static boolean isNewContactName(String name) {
        return isBlank(name);
    }
}
