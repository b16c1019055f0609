/*
 * Holds one screen-waking wake lock in a static field, so acquire and release act on the same lock
 * from any caller, and reports whether the keyguard is showing.
 */
package com.huawei.xs.widget.base.util;

import android.app.KeyguardManager;
import android.content.Context;
import android.os.PowerManager;

public class WakeLockUtil {
    private static PowerManager.WakeLock wakeLock;
    
    public static void release()
    {
        // A lock that exists but is no longer held stays in the field until the next acquire
        // replaces it.
        if(wakeLock != null && wakeLock.isHeld())
        {
            wakeLock.release();
            wakeLock = null;
        }
    }
    
    public static void acquire(Context context)
    {
        // Releasing first keeps at most one held lock from this class.
        release();
        PowerManager pm = (PowerManager)context.getSystemService(Context.POWER_SERVICE);
        wakeLock = 
                pm.newWakeLock(PowerManager.FULL_WAKE_LOCK|PowerManager.ACQUIRE_CAUSES_WAKEUP,
                                "acquierWakeLock");
        // Acquired without a timeout, so the lock stays held until release is called.
        wakeLock.acquire();
    }
    
    public static boolean isKeyguardLocked(Context context) {
        KeyguardManager mKeyguardManager = (KeyguardManager) context.getSystemService(Context.KEYGUARD_SERVICE);

        // Returns false when the keyguard service is unavailable.
        return mKeyguardManager != null
            && mKeyguardManager.inKeyguardRestrictedInputMode();
    }
}
