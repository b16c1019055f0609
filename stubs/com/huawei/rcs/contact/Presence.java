/*
 * Stand-in for the vendor RCS SDK's presence record (com.huawei.rcs.contact.Presence): items by
 * type (0 note, 1 nickname).
 */
package com.huawei.rcs.contact;

import java.io.Serializable;
import java.util.HashMap;

public class Presence implements Serializable {

    private static final long serialVersionUID = 1L;

    final HashMap<Integer, String> items = new HashMap<Integer, String>();

    public String getItemString(int type) {
        String value = items.get(type);
        return value == null ? "" : value;
    }
}
