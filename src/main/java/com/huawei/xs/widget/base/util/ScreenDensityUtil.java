/*
 * Decides when a screen needs a fixed display density and applies one. needsDensityFix returns
 * true for densities above 1.5 and for smaller screens. applyFixedDensity writes density 1.7, 272
 * dpi and font scale 1.0 into the Resources' metrics and configuration, then pushes them through
 * updateConfiguration.
 */
package com.huawei.xs.widget.base.util;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Build;
import android.util.DisplayMetrics;

import com.huawei.rcs.log.LogApi;

public class ScreenDensityUtil {
    public static void applyFixedDensity(Context ctx) {
        Resources res = ctx.getResources();
        DisplayMetrics dm = res.getDisplayMetrics();
        android.content.res.Configuration configuration = res.getConfiguration();
        int system_version = Build.VERSION.SDK_INT;
        // The version check only logs; the fixed values below are applied on every version.
        if (system_version >= 17) {
            LogApi.d("XSScreenDensityUtil", "Build.VERSION >= 17 ");
			}
        // 272 dpi divided by the 160 dpi baseline gives the 1.7 density, so the values stay
        // consistent.
        dm.density = 1.7f;
        dm.xdpi = 272.0F;
        dm.ydpi = 272.0F;
        configuration.fontScale = 1.0F;
        dm.densityDpi = 272;
        res.updateConfiguration(configuration, dm);
    }
    
    public static boolean needsDensityFix(Context ctx) {
        Resources res = ctx.getResources();
        DisplayMetrics dm = res.getDisplayMetrics();
        // Example: density 2.0 returns true at once, while density 1.5 on a 720x1280 screen falls
        // through and returns false.
        if (!(dm.density <= 1.5f)) {
            return true;
        }
        // true unless the screen is at least 720x1200 in either orientation
        return (dm.widthPixels < 720 || dm.heightPixels < 1200)
                && (dm.widthPixels < 1200 || dm.heightPixels < 720);
    }
}
