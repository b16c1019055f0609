package com.huawei.xs.widget.base.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

/**
 * Default portraits shown for contacts without a photo, and the RCS avatar. The defaults are set
 * once at start (setDefaultAvatars, setRcsAvatar, then init) and read everywhere.
 */
public class DefaultPortraitProvider {

    private static int rcsAvatarResId;

    private static int[] resIds = new int[0];

    private static Bitmap[] bitmaps;

    private DefaultPortraitProvider() {
    }

    public static void setDefaultAvatars(int[] ids) {
        resIds = ids;
    }

    public static void setRcsAvatar(int resId) {
        rcsAvatarResId = resId;
    }

    /**
     * Decodes the avatars set before; must run after setDefaultAvatars and setRcsAvatar.
     */
    public static void init(Context context) {
        bitmaps = new Bitmap[resIds.length];
        for (int i = 0; i < resIds.length; i++) {
            bitmaps[i] = BitmapFactory.decodeResource(context.getResources(), resIds[i]);
        }
    }

    private static int slot(long id) {
        return (int) (Math.abs(id % resIds.length));
    }

    /**
     * The default portrait for a contact id (or number). Null until init has run.
     */
    public static Bitmap getDefaultPortrait(long id) {
        if (bitmaps == null || bitmaps.length == 0) {
            return null;
        }
        return bitmaps[slot(id)];
    }

    public static Bitmap getDefaultPortrait() {
        return getDefaultPortrait(0L);
    }

    public static Bitmap getNumberPortrait(Long number) {
        return getDefaultPortrait(number == null ? 0L : number.longValue());
    }

    /**
     * The resource id of the default portrait for a contact id, 0 when none is set.
     */
    public static int getPortraitResId(long id) {
        if (resIds.length == 0) {
            return 0;
        }
        return resIds[slot(id)];
    }
}
