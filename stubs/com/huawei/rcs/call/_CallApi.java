/*
 * Stand-in for the vendor RCS SDK's low-level engine query (com.huawei.rcs.call._CallApi). There
 * is no media engine, so the extended parameters are all zero.
 */
package com.huawei.rcs.call;

import java.util.Arrays;

public class _CallApi {

    public static int getExtendPara(long sessionId, int kind, int[] out) {
        if (out != null) {
            Arrays.fill(out, 0);
        }
        return 0;
    }
}
