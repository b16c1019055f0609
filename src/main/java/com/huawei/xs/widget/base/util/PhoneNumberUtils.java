package com.huawei.xs.widget.base.util;

import android.text.TextUtils;

/**
 * Phone number helpers for the app's own lookups.
 */
public class PhoneNumberUtils {

    /** The service assistant ("secretary") number, shown under its own title. */
    public static final String SECRETARY_NUMBER = "+15555550100";

    private PhoneNumberUtils() {
    }

    /**
     * Drops the home country code: "+8613800000000" and "008613800000000" both give
     * "13800000000". Other numbers come back unchanged.
     */
    public static String toLocalNumber(String number) {
        if (number == null) {
            return null;
        }
        if (number.startsWith("+86")) {
            return number.substring(3);
        }
        if (number.startsWith("0086")) {
            return number.substring(4);
        }
        return number;
    }

    /** Only the digits of the number. */
    public static String stripNonDigits(String number) {
        if (number == null) {
            return "";
        }
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < number.length(); i++) {
            char c = number.charAt(i);
            if (c >= '0' && c <= '9') {
                sb.append(c);
            }
        }
        return sb.toString();
    }

    /** The local number as digits only. */
    public static String normalize(String number) {
        return stripNonDigits(toLocalNumber(number));
    }

    /**
     * True for a dialable number: an optional leading '+', then 3 to 20 digits, separators
     * (space, '-') allowed.
     */
    public static boolean isValidNumber(String number) {
        if (TextUtils.isEmpty(number)) {
            return false;
        }
        String s = number.trim();
        if (s.startsWith("+")) {
            s = s.substring(1);
        }
        int digits = 0;
        for (int i = 0; i < s.length(); i++) {
            char c = s.charAt(i);
            if (c >= '0' && c <= '9') {
                digits++;
            } else if (c != ' ' && c != '-') {
                return false;
            }
        }
        return digits >= 3 && digits <= 20;
    }

    /**
     * True for a withheld caller: no number, or the "anonymous" (or "unknown", "private") user
     * name networks send instead of one.
     */
    public static boolean isAnonymous(String number) {
        if (TextUtils.isEmpty(number)) {
            return true;
        }
        String user = number.trim().toLowerCase(java.util.Locale.US);
        if (user.startsWith("sip:") || user.startsWith("tel:")) {
            user = user.substring(4);
        }
        int at = user.indexOf('@');
        if (at >= 0) {
            user = user.substring(0, at);
        }
        return "anonymous".equals(user) || "unknown".equals(user) || "private".equals(user);
    }

    public static boolean isSecretaryNumber(String number) {
        return number != null
                && normalize(SECRETARY_NUMBER).equals(normalize(number))
                && !TextUtils.isEmpty(normalize(number));
    }
}
