/*
 * Orders Phone objects by sortkey regardless of case, by upper-casing both keys in the default
 * locale before String.compareTo. ContactUiUtil.sortContacts uses it.
 */
package com.huawei.rcs.modules.contacts.biz;

import com.huawei.rcs.contact.Phone;

import java.util.Comparator;
import java.util.Locale;

class PhoneSortkeyComparator implements Comparator {

    public int comparePhones(Phone contact, Phone contact2) {
        String o1 = contact.getSortkey();
        String o2 = contact2.getSortkey();
        // Both sortkeys must be non-null.
        return o1.toUpperCase(Locale.getDefault()).compareTo(o2.toUpperCase(Locale.getDefault()));
    }

    @Override
    public int compare(Object object, Object object2) {
        return this.comparePhones(((Phone) object), ((Phone) object2));
    }
}
