/*
 * Orders contacts by sort key, ignoring case.
 */
package com.huawei.rcs.modules.assist;

import com.huawei.xs.widget.base.service.ContactsItemInfo;
import com.huawei.xs.widget.contacts.db.DBContactsUtil;

import java.util.Comparator;

class ContactsItemComparator implements Comparator{

    @Override
    public int compare(Object o1, Object o2) {
        if (o1 instanceof ContactsItemInfo && o2 instanceof ContactsItemInfo) {
            String name1 = ((ContactsItemInfo) o1).getSortKey();
            String name2 = ((ContactsItemInfo) o2).getSortKey();
            if (!DBContactsUtil.isBlank(name1)
                    && !DBContactsUtil.isBlank(name2)) {
                return name1.compareToIgnoreCase(name2);
            }
        }

        // Returns 0 when either object is not a ContactsItemInfo or either key is blank; for
        // example, a blank key against "B" gives 0, so such items count as equal.
        return 0;
    }

}
