/*
 * Stand-in for the vendor RCS SDK's public-group table (com.huawei.rcs.pubgroup.PubGroupTable).
 * No public groups exist in the stand-in, so no uri is known.
 */
package com.huawei.rcs.pubgroup;

public class PubGroupTable {
    private static final PubGroupTable INSTANCE = new PubGroupTable();

    public static PubGroupTable getInstance() {
        return INSTANCE;
    }

    public boolean isGroupExist(String uri) {
        return false;
    }
}
