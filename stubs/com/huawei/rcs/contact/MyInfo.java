/*
 * Stand-in for the vendor RCS SDK's own-profile record (com.huawei.rcs.contact.MyInfo). The
 * profile is kept on the device (photo file, presence items in preferences); each update is
 * answered with the local broadcast "com.huawei.rcs.contact.UPDATE_MYINFO_RESULT" carrying long
 * extras "PARAM_MYINFO_TYPE" and "operate_statcode" (0 = success).
 */
package com.huawei.rcs.contact;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.support.v4.content.LocalBroadcastManager;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class MyInfo {

    public static final String EVENT_UPDATE_MYINFO_RESULT = "com.huawei.rcs.contact.UPDATE_MYINFO_RESULT";

    private static final long TYPE_PHOTO = 5L;

    private final Context context;

    MyInfo(Context context) {
        this.context = context;
    }

    private SharedPreferences prefs() {
        return context.getSharedPreferences("rcs_sdk_myinfo", Context.MODE_PRIVATE);
    }

    private File photoFile(Context ctx) {
        return new File((ctx != null ? ctx : context).getFilesDir(), "rcs_sdk_myinfo_photo.png");
    }

    /** Presence items: 0 note, 1 nickname. */
    public Presence getMyPresence() {
        Presence presence = new Presence();
        presence.items.put(0, prefs().getString("item_0", ""));
        presence.items.put(1, prefs().getString("item_1", ""));
        return presence;
    }

    public Bitmap getPhoto(Context ctx) {
        File file = photoFile(ctx);
        return file.exists() ? BitmapFactory.decodeFile(file.getPath()) : null;
    }

    /** Updates the photo (type 5). */
    public void updateItem(Context ctx, long type, Bitmap photo) {
        long status = 0L;
        if (type == TYPE_PHOTO && photo != null) {
            FileOutputStream out = null;
            try {
                out = new FileOutputStream(photoFile(ctx));
                photo.compress(Bitmap.CompressFormat.PNG, 100, out);
            } catch (IOException e) {
                status = 1L;
            } finally {
                if (out != null) {
                    try {
                        out.close();
                    } catch (IOException e) {
                        status = 1L;
                    }
                }
            }
        } else {
            status = 1L;
        }
        sendResult(ctx, type, status);
    }

    /** Updates a text item (0 note, 1 nickname). */
    public void updateItem(Context ctx, long type, String value) {
        prefs().edit().putString("item_" + type, value == null ? "" : value).commit();
        sendResult(ctx, type, 0L);
    }

    private void sendResult(Context ctx, long type, long status) {
        Intent intent = new Intent(EVENT_UPDATE_MYINFO_RESULT);
        intent.putExtra("PARAM_MYINFO_TYPE", type);
        intent.putExtra("operate_statcode", status);
        LocalBroadcastManager.getInstance(ctx != null ? ctx : context).sendBroadcast(intent);
    }
}
