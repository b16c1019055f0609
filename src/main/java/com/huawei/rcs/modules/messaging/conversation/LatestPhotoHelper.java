/*
 * Offers a recently taken photo for sending. checkLatestPhoto asks MediaStore for the newest image
 * added in the last ten minutes and keeps its id and file Uri in static fields. If the shared
 * preference allows it, it shows a rounded thumbnail in the activity's popup, which a
 * DismissPopupTask hides after ten seconds. resumeImagePick hides the popup and, if a Uri was
 * found earlier, opens ACT_MessagingSelectImageView for a result handled by
 * LatestPhotoResultListener. All state is static and shared across activities, so checkLatestPhoto
 * must run before resumeImagePick has a photo to open.
 */
package com.huawei.rcs.modules.messaging.conversation;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.BaseColumns;
import android.provider.MediaStore;
import android.view.View;

import com.huawei.rcs.common.ACT_Base;
import com.huawei.rcs.log.LogApi;
import com.huawei.rcs.modules.messaging.ACT_MessagingBase;
import com.huawei.rcs.modules.messaging.ACT_MessagingSelectImageView;
import com.huawei.rcs.system.SysApi;
import com.huawei.xs.widget.base.frame.OnActivityResultListener;
import com.huawei.xs.widget.base.util.BitmapUtil;
import com.huawei.xs.widget.base.util.DatabaseUtil;
import com.huawei.xs.widget.base.util.SharedPreferencesUtil;

import java.io.File;

public class LatestPhotoHelper {
    private static String TAG = LatestPhotoHelper.class.getSimpleName();

    private static long latestPhotoId;

    private static Uri latestPhotoUri;

    /**
     * Set by startImageSelect before the picker starts, so code in this package can read them when
     * the result arrives.
     */
    static String imagePath;

    static Context context;

    /**
     * One listener instance, re-registered on every image selection.
     */
    private static OnActivityResultListener resultCallback = new LatestPhotoResultListener();

    public static void resumeImagePick(Context context) {
        dismissPopup(context);
        // latestPhotoUri persists after the popup is shown, so a later call can reopen the same
        // photo.
        if (latestPhotoUri != null) {
            startImageSelect(context, latestPhotoUri);
        }
    }

    private static void startImageSelect(Context context, Uri uri) {
        LatestPhotoHelper.context = context;
        imagePath = com.huawei.xs.widget.base.util.FileUtil.getPathFromUri(context, uri);
        // The path resolved from the Uri may be replaced by whatever prepareImagePath returns, and
        // the picker receives that replacement.
        imagePath = BitmapUtil.prepareImagePath((Activity) context, imagePath);
        Intent intent = new Intent(context, ACT_MessagingSelectImageView.class);
        intent.putExtra("imageFilePath", imagePath);
        // The request code comes from registering the listener under the Uri's hash as a string,
        // so that registration ties the result back to resultCallback.
        int requestCode = ((ACT_Base) context).registerOnActivityResult(Integer.toString(uri.hashCode()),
                resultCallback);
        ((Activity) context).startActivityForResult(intent, requestCode);
    }

    public static void checkLatestPhoto(Context context) {
        boolean hasLatestPhoto = queryLatestPhoto(context);

        if (hasLatestPhoto) {
            // This preference defaults to false, so the popup only appears after the flag has been
            // stored as true.
            boolean isRequestShow = SharedPreferencesUtil.getInstance(context, "com.huawei.rcs.common.APP_RCS").getBoolean("is_allowed_show_latest_photo",  false);
            if (isRequestShow) {
                showLatestPhotoPopup(context);
                if (!((ACT_MessagingBase) context).isSoftKeyboardShown() && ((ACT_MessagingBase) context).bottomPanel.getVisibility() == View.VISIBLE) {
                }
            }
        }
    }

    private static boolean queryLatestPhoto(Context context) {
        String[] IMAGE_PROJECTION = new String[]{
                "_id", "_data"};
        Uri mImageUri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
        // MediaStore date_added is in seconds, so this is now minus 600 s. For example, at
        // 1,000,000 s the query keeps rows with date_added above 999400.
        String latestTime = String.valueOf((System.currentTimeMillis() / 1000) - 600);
        String selection = "date_added > ? ";
        String[] selectionArgs = new String[]{
                latestTime};
        Cursor cursor = context.getContentResolver().query(mImageUri, IMAGE_PROJECTION, selection, selectionArgs,
                "date_added DESC LIMIT 1");

        if (null == cursor) {
            LogApi.d(TAG, "hasLatestPhoto -> curosr = null");
            return false;
        }

        boolean result = cursor.moveToFirst();
        if (!result){
            DatabaseUtil.closeQuietly(cursor);
            return false;
        }
        
        int idColumnIndex = cursor.getColumnIndex(BaseColumns._ID);
        int dataColumnIndex = cursor.getColumnIndex(MediaStore.Images.ImageColumns.DATA);
        latestPhotoId = cursor.getLong(idColumnIndex);
        String path = cursor.getString(dataColumnIndex);
        File file = new File(path);

        // The Uri is stored before the id check, so it is kept even when the id turns out to be 0.
        latestPhotoUri = Uri.fromFile(file);
        // An id of 0 counts as no photo, and the thumbnail lookup in showLatestPhotoPopup depends
        // on that.
        if (0 != latestPhotoId) {
            DatabaseUtil.closeQuietly(cursor);
            return true;
        } else {
            DatabaseUtil.closeQuietly(cursor);
            return false;
        }
    }

    /**
     * The context must be an ACT_MessagingBase whose latestPhotoPopup is set, or the cast or the
     * call fails.
     */
    static void dismissPopup(Context context) {
        if (((ACT_MessagingBase) context).latestPhotoPopup.isShowing()) {
            ((ACT_MessagingBase) context).latestPhotoPopup.dismiss();
        }
    }

    private static void showLatestPhotoPopup(Context context) {
        boolean isAllowedShow = SharedPreferencesUtil.getInstance(context, "com.huawei.rcs.common.APP_RCS").getBoolean("is_allowed_show_latest_photo",
                false);
        // The preference is read again here, and a non-zero id is required, so a photo that was
        // already shown is not shown again.
        if (isAllowedShow && 0 != latestPhotoId) {
            Bitmap bitmap = MediaStore.Images.Thumbnails.getThumbnail(context.getContentResolver(), latestPhotoId,
                    MediaStore.Images.Thumbnails.MICRO_KIND, null);
            LogApi.d(TAG, "showLatestPhoto ori_Id = " + latestPhotoId + " bitmap is null = " + (bitmap == null));
            // Clearing the id makes each detected photo pop up at most once, even when no
            // thumbnail could be loaded.
            latestPhotoId = 0;
            if (bitmap != null) {
                // The micro thumbnail is scaled to 80×85 dp, then its corners are rounded with an
                // 8 px radius.
                bitmap = Bitmap.createScaledBitmap(bitmap, com.huawei.xs.widget.base.util.DensityUtil.dipToPx(context, 80f), com.huawei.xs.widget.base.util.DensityUtil.dipToPx(context, 85f), false);
                bitmap = SysApi.BitmapUtils.getRoundedCornerBitmap(bitmap, 8f);
                
                // Any popup that is still open is closed first, so the new thumbnail replaces it
                // rather than stacking on top.
                dismissPopup(context);
                ((ACT_MessagingBase) context).latestPhotoView.setImageBitmap(BitmapUtil.decorateBitmap(bitmap, 45f));
                ((ACT_MessagingBase) context).latestPhotoPopup.showAsDropDown(((ACT_MessagingBase) context).popupAnchorView, 0, -com.huawei.xs.widget.base.util.DensityUtil.dipToPx(context, 190f));
                ((ACT_MessagingBase) context).handler.postDelayed(
                		new DismissPopupTask(context), 10 * 1000);
            }
        } else {
            // The id is cleared on the disallowed path too, so a photo skipped now is not offered
            // later.
            latestPhotoId = 0;
        }
    }
}
