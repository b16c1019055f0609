/*
 * Offers the newest gallery photo as a quick attachment in the messaging activity.
 * checkLatestPhoto queries MediaStore for an image added in the last ten minutes, records its id
 * and file URI in static fields, and, when the preference allows, shows a rounded thumbnail popup.
 * handleResume dismisses that popup and, if a URI has been recorded, copies the image and opens
 * the image-select screen, whose result ImageSelectCallback reads through hostContext and
 * imageFilePath.
 */
package com.huawei.rcs.modules.messaging.media;

import com.huawei.xs.widget.base.util.DensityUtil;
import com.huawei.xs.widget.base.util.FileUtil;
import com.huawei.xs.widget.base.util.BitmapUtil;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;

import com.huawei.rcs.common.ACT_Base;
import com.huawei.rcs.log.LogApi;
import com.huawei.rcs.modules.messaging.ACT_MessagingBase;
import com.huawei.rcs.modules.messaging.ACT_MessagingSelectImageView;
import com.huawei.rcs.system.SysApi.BitmapUtils;
import com.huawei.xs.widget.base.frame.ResultCallback;
import com.huawei.xs.widget.base.util.DatabaseUtil;
import com.huawei.xs.widget.base.util.PreferenceStore;

import java.io.File;

public class LatestPhotoHelper {
    /**
     * Set by startImageSelect and read by ImageSelectCallback once the select screen returns; both
     * are overwritten on each new selection.
     */
    static Context hostContext;
    static String imageFilePath; // selected image path
    private static String logTag = LatestPhotoHelper.class.getSimpleName();

    /**
     * MediaStore id of the latest found photo; 0 means none pending, and showLatestPhotoPopup
     * resets it to 0 once used.
     */
    private static long latestPhotoId = 0;
    private static Uri latestPhotoUri;
    /**
     * One shared callback instance, registered again on every selection.
     */
    private static ResultCallback resultCallback = new ImageSelectCallback();

    /**
     * Any open popup is dismissed first, then selection opens for the recorded photo URI, if there
     * is one.
     */
    public static void handleResume(Context context) {
        dismissPreviewPopup(context);
        if (latestPhotoUri != null) {
            startImageSelect(context, latestPhotoUri);
        }
    }

    private static void startImageSelect(Context context, Uri selectedImageUri) {
        hostContext = context;
        imageFilePath = FileUtil.getFilePathFromUri(context, selectedImageUri);
        // The picked file is copied into the sending folder, so imageFilePath points at the copy,
        // not the gallery file.
        imageFilePath = BitmapUtil.copyImageToSendingFolder((Activity) context, imageFilePath);
        // startActivityForResult()
        Intent intent = new Intent(context, ACT_MessagingSelectImageView.class);
        intent.putExtra("imageFilePath", imageFilePath);
        // The request code comes from registering the callback under the URI's hash as a key,
        // which routes the returned result to ImageSelectCallback.
        int requestCode = ((ACT_Base) context).registerOnActivityResult(Integer
                .toString(selectedImageUri.hashCode()), resultCallback);
        ((Activity) context).startActivityForResult(intent, requestCode);
    }

    /**
     * check latest photo
     *
     * @param context
     *            the context
     */
    public static void checkLatestPhoto(Context context) {
        if (queryLatestPhoto(context) && PreferenceStore.getInstance(context, "com.huawei.rcs.common.APP_RCS").getBoolean("is_allowed_show_latest_photo", false)) {
            showLatestPhotoPopup(context);
            if (!((ACT_MessagingBase) context).isKeyboardShown() && ((ACT_MessagingBase) context).bottomPanel.getVisibility() == View.VISIBLE) {
            }
        }
    }

    private static boolean queryLatestPhoto(Context context) {
        String[] projection = { MediaStore.Images.Media._ID,
                MediaStore.Images.Media.DATA };
        String selection = MediaStore.Images.Media.DATE_ADDED + " > ? ";
        // Cutoff in seconds since the epoch, matching DATE_ADDED: now minus 600 seconds, so only
        // photos added in the last ten minutes match.
        long times = System.currentTimeMillis() / 1000 - 10 * 60;
        String[] selectionArgs = { String.valueOf(times) };
        // The LIMIT clause is appended to the sort order so the query returns only the newest
        // matching row.
        String sortOrder = MediaStore.Images.Media.DATE_ADDED + " DESC LIMIT 1";
        Cursor cursor = context.getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, projection, selection, selectionArgs, sortOrder);
        if (cursor == null) {
            LogApi.d(logTag, "hasLatestPhoto -> curosr = null");
            return false;
        }

        if (!cursor.moveToFirst()) {
            DatabaseUtil.closeQuietly(cursor);
            return false;
        }

        int idIndex = cursor.getColumnIndex(MediaStore.Images.Media._ID);
        int dataIndex = cursor.getColumnIndex(MediaStore.Images.Media.DATA);
        latestPhotoId = cursor.getLong(idIndex);
        String data = cursor.getString(dataIndex);
        try {
            // The URI is recorded even if the id turns out to be 0, in which case false is
            // returned.
            latestPhotoUri = Uri.fromFile(new File(data));
            if (0 != latestPhotoId) {
                return true;
            }
        } catch (Exception e) {
            LogApi.d(logTag, "hasLatestPhoto() data = " + data);
            LogApi.e(logTag, "hasLatestPhoto -> " + e.getMessage());
        } finally {
            DatabaseUtil.closeQuietly(cursor);
        }
        return false;
    }

    static void dismissPreviewPopup(Context context) {
        if (((ACT_MessagingBase) context).latestPhotoPopup.isShowing()) {
            ((ACT_MessagingBase) context).latestPhotoPopup.dismiss();
        }
    }

    private static void showLatestPhotoPopup(final Context context) {
        // The id is zeroed whenever the popup is not shown here.
        if (!PreferenceStore.getInstance(context, "com.huawei.rcs.common.APP_RCS").getBoolean("is_allowed_show_latest_photo", false) || 0 == latestPhotoId) {
            latestPhotoId = 0;
            return;
        }

        Bitmap latestPhotoSrc = MediaStore.Images.Thumbnails.getThumbnail(context.getContentResolver(), latestPhotoId, MediaStore.Images.Thumbnails.MICRO_KIND, null);
        LogApi.d(logTag, "showLatestPhoto ori_Id = " + latestPhotoId + " bitmap is null = " + (latestPhotoSrc == null));
        // Zeroed before display, so each query result is shown at most once; a second call without
        // a new query returns early.
        latestPhotoId = 0;
        if (latestPhotoSrc != null) {
            // The thumbnail is scaled to 80 by 85 dp, rounded with radius 8, then rounded again
            // with 45 before being shown.
            latestPhotoSrc = Bitmap.createScaledBitmap(latestPhotoSrc, DensityUtil.dipToPx(context, (float) 80), DensityUtil.dipToPx(context, (float) 85), false);
            final float roundPx = 8;
            latestPhotoSrc = BitmapUtils.getRoundedCornerBitmap(latestPhotoSrc, roundPx);

            // Any popup already showing is closed first; the new one sits 190 dp above the anchor,
            // and a PopupTimeoutTask is posted to run 10 seconds later.
            dismissPreviewPopup(context);
            ((ACT_MessagingBase) context).latestPhotoView.setImageBitmap(BitmapUtil.getRoundedCornerBitmap(latestPhotoSrc, 45.0F));
            ((ACT_MessagingBase) context).latestPhotoPopup.showAsDropDown(((ACT_MessagingBase) context).popupAnchor, 0, -DensityUtil.dipToPx(context, 190.0F));
            ((ACT_MessagingBase) context).handler.postDelayed(new PopupTimeoutTask(context), 10000L);
        }
    }

}
