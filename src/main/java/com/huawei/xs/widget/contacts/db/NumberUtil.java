package com.huawei.xs.widget.contacts.db;

/**
 * The number helpers of {@link DBContactsUtil} that the TV binding code uses.
 */
public final class NumberUtil {

    private NumberUtil() {
    }

    public static String formatNumber(String number) {
        return DBContactsUtil.formatNumber(number);
    }

    public static String removeFromList(String number, String group) {
        return ContactUtils.removeFromList(number, group);
    }
}
