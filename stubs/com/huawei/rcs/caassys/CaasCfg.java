/*
 * Stand-in for the vendor RCS SDK's system configuration (com.huawei.rcs.caassys.CaasCfg): keeps
 * the values set, by module and id.
 */
package com.huawei.rcs.caassys;

import java.util.HashMap;
import java.util.Map;

public final class CaasCfg {

    private static final Map<String, Integer> values = new HashMap<String, Integer>();

    private CaasCfg() {
    }

    public static synchronized void setUint(int module, int id, int value) {
        values.put(module + "." + id, value);
    }
}
