package com.huawei.xs.widget.base.util;

import android.content.Context;
import android.telephony.TelephonyManager;

/**
 * SIM card state.
 */
public class SimCardUtil {

    private SimCardUtil() {
    }

    /** True when a usable SIM card is in the phone. */
    public static boolean hasSimCard(Context context) {
        TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        return tm != null && tm.getSimState() == TelephonyManager.SIM_STATE_READY;
    }
}
