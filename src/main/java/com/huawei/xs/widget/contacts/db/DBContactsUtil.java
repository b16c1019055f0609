package com.huawei.xs.widget.contacts.db;

/**
 * The number and pinyin helpers of {@link ContactUtils} under the names the contact database
 * callers use, plus the number checks they need.
 */
public final class DBContactsUtil extends ContactUtils {

    private DBContactsUtil() {
    }

    public static String getPinyin(String name) {
        return toPinyin(name == null ? "" : name);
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
}
