/*
 * Orders strings by length, shortest first; compare casts both arguments to String, so other
 * element types fail with a ClassCastException.
 */
package com.huawei.rcs.modules.messaging.media;

import java.util.Comparator;

/**
 * Comparator for string length.
 *
 */
public class LengthComparator implements Comparator {
    @Override
    public int compare(Object obj1, Object obj2) {
        return compareByLength((String) obj1, (String) obj2);
    }

    public int compareByLength(String str1, String str2) {
        return str1.length() - str2.length();
    }
}
