/*
 * Helpers for the contacts database code: building the photo folder path, editing '&'-separated
 * number lists, comparing and normalizing phone numbers, and turning text into pinyin. The list
 * helpers depend on isSameNumber, which chooses its rule based on whether ContactsManager reports
 * it has loaded. In that case it compares numbers with stripServicePrefix applied; otherwise it
 * compares their last eight characters.
 */
package com.huawei.xs.widget.contacts.db;

import android.os.Environment;
import android.text.TextUtils;

import com.huawei.rcs.utils.PinyinHelper;
import com.huawei.xs.widget.contacts.service.ContactsManager;

import java.io.File;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class ContactUtils {
    /**
     * Returns "" when external storage is not mounted, so callers must handle an empty path.
     * Otherwise the path ends in "/RcsPhotos/".
     */
    public static String getPhotoDirectory() {
        String dir = "";
        if (Environment.getExternalStorageState().equals("mounted")) {
            File externalStorageDirectory = Environment.getExternalStorageDirectory();
            dir = new StringBuilder(String.valueOf(externalStorageDirectory.toString())).append("/RcsPhotos/").toString();
        }
        return dir;
    }

    // Removes the entry matching number from an '&'-separated list; returns "" if none matches.
    public static String removeFromList(String number, String group) {
        if (isBlank(group) || isBlank(number)) {
            return "";
        }
        // A match can be equivalent without being equal, so the cut is found by offsets rather
        // than by replacing the string. Removing b from "a&b&c" gives start 2 and end 3, and the
        // result is "a" + "&c" = "a&c".
        String[] temp = group.split("&");
        for (int i = 0; i < temp.length; i++) {
            if (isSameNumber(temp[i], number)) {
                int start = 0;
                for (int j = 0; j < i; j++) {
                    start += temp[j].length() + 1;
                }
                int end = start + temp[i].length();
                if (i > 0) {
                    // Drops the '&' before the removed entry.
                    return group.substring(0, start - 1) + group.substring(end);
                } else if (end < group.length()) {
                    // For the first entry, the '&' after it is dropped: "a&b" becomes "b".
                    return group.substring(end + 1);
                } else {
                    return "";
                }
            }
        }
        return "";
    }

    /**
     * Only space, tab, CR and LF count as blank; null and "" are blank too.
     */
    public static boolean isBlank(String str) {
        if (str == null || "".equals(str)) {
            return true;
        }
        int i = 0;
        while (i < str.length()) {
            if (str.charAt(i) == ' ' || str.charAt(i) == '\t' || str.charAt(i) == '\r' || str.charAt(i) == '\n') {
                i++;
            } else {
                return false;
            }
        }
        return true;
    }

    public static boolean isSameNumber(String number1, String number2) {
        if (TextUtils.isEmpty(number1) || TextUtils.isEmpty(number2)) {
            return false;
        }
        // Each number loses at most one leading prefix before the exact comparison.
        if (ContactsManager.getInstance().isLoaded()) {
            if (!stripServicePrefix(number1).equals(stripServicePrefix(number2))) {
                return false;
            }
            return true;
        }
        // Otherwise compare only the last 8 characters of both numbers
        String num1;
        // For example, "+8613812345678" and "13812345678" both end in "12345678" and so match.
        // Numbers of eight characters or fewer must match in full.
        int length1 = number1.length();
        if (length1 > 8) {
            num1 = number1.substring(length1 - 8, length1);
        } else {
            num1 = number1;
        }
        String num2 = number2;
        if (num2 == null) {
            return false;
        }
        if (num2.length() > 8) {
            num2 = num2.substring(num2.length() - 8, num2.length());
        }
        if (!num2.equals(num1)) {
            return false;
        }
        return true;
    }

    public static String stripServicePrefix(String s) {
        // The primary text is checked first, and only one prefix is removed.
        if (s.startsWith(ContactsManager.getInstance().getPrimaryText())) {
            return s.substring(ContactsManager.getInstance().getPrimaryText().length(), s.length());
        }
        if (s.startsWith(ContactsManager.getInstance().getSecondaryText())) {
            return s.substring(ContactsManager.getInstance().getSecondaryText().length(), s.length());
        }
        return s;
    }

    // Appends number to an '&'-separated list unless an equivalent number is already present.
    public static String addToList(String number, String group) {
        if (!isBlank(group) || !isBlank(number)) {
            // Any entry that isSameNumber treats as equal to number leaves the list unchanged.
            String[] temp = group == null ? new String[0] : group.split("&");
            for (int i = 0; i < temp.length; i++) {
                if (isSameNumber(temp[i], number)) {
                    return group;
                }
            }
            // For a blank list, the number alone starts a new list with no leading '&'.
            if (isBlank(group) && !isBlank(number)) {
                return number;
            }
            if (isBlank(group) || isBlank(number)) {
                return "";
            }
            return new StringBuilder(String.valueOf(group)).append("&").append(number).toString();
        }
        return "";
    }

    public static String normalizePhoneNumber(String NUM) {
        String num = NUM;
        if (isBlank(num)) {
            return "";
        }
        // The pattern must match the whole string, so only numbers made entirely of digits take
        // the last branch.
        Matcher isNum = Pattern.compile("[0-9]*").matcher(num);
        // Examples: "0044123" becomes "+44123", "010123" becomes "+8610123", and "13812345678"
        // becomes "+8613812345678". A number that already starts with '+' is returned unchanged.
        if (num.startsWith("00")) {
            num = "+" + num.substring(2);
        } else if (num.startsWith("0")) {
            num = "+86" + num.substring(1);
        } else if (isNum.matches()) {
            num = "+86" + num;
        }
        return num;
    }

    // Replaces each character above U+0080 with its first pinyin reading, if any.
    public static String toPinyin(String query) {
        String pinyinquery = "";
        char[] c = query.toCharArray();
        for (int i = 0; i < c.length; i++) {
            // Characters with no pinyin reading are dropped. The character U+0080 itself and all
            // lower ones are copied unchanged.
            if (c[i] > '\u0080') {
                String[] tmpPinyin = PinyinHelper.toPinyinStringArray(c[i]);
                if (tmpPinyin != null) {
                    pinyinquery = new StringBuilder(String.valueOf(pinyinquery)).append(tmpPinyin[0]).toString();
                }
            } else {
                pinyinquery = new StringBuilder(String.valueOf(pinyinquery)).append(c[i]).toString();
            }
        }
        return pinyinquery;
    }
}
