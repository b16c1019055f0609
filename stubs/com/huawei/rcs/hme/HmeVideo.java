/*
 * Stand-in for the vendor RCS SDK's native media engine setup (com.huawei.rcs.hme.HmeVideo). There is
 * no native engine here; setup only notes that it ran.
 */
package com.huawei.rcs.hme;

import android.content.Context;

public class HmeVideo {

    private static boolean ready;

    public static void setup(Context context) {
        ready = true;
    }

    public static boolean isReady() {
        return ready;
    }
}
