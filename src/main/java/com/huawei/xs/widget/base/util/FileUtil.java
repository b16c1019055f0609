package com.huawei.xs.widget.base.util;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.database.Cursor;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.webkit.MimeTypeMap;

import com.huawei.rcs.log.LogApi;
import com.huawei.rcs.system.SysApi;

import java.io.File;
import java.io.IOException;
import java.util.List;
import java.util.Locale;
import java.util.regex.PatternSyntaxException;

/**
 * Look up the file path according to the URI.
 */
public class FileUtil {
    private static final String LOG_TAG = "XSFileUtil";

    private static final String[] INVALID_SEGMENTS = { ".." };

    /**
     * Variable name:MEGABYTE ,explain:1M.
     */
    private static final long MEGABYTE = 1024L * 1024L;

    /**
     * Variable name:KILOBYTE ,explain:1K.
     */
    private static final long KILOBYTE = 1024L;

    /**
     * Format file size.
     *
     * @param size
     *            The file to be formatted size.
     * @return Formatting size.
     */
    public static String formatFileSize(long size) {
        // Below 1024 bytes, e.g. 500 gives "500B". Below 1 MiB the shift truncates to whole KiB,
        // so 1536 gives "1K".
        if (KILOBYTE > size) {
            return Long.toString(size) + "B";
        } else if (KILOBYTE <= size && size < MEGABYTE) {
            return Long.toString(size >> 10) + "K";
        } else {
            // Whole MiB plus the leftover KiB as a fraction: 1572864 bytes gives 1 + 512/1024,
            // shown as "1.50M". Bytes under a KiB are dropped. String.format uses the default
            // locale, so the decimal separator may be a comma.
            float out = (float) (size >> 20) + ((size >> 10) & 0x3ff)
                    / (float) 1024;
            return String.format("%.2f", out) + "M";
        }
    }

    /**
     * Getting resource cache path.
     *
     * @param c
     *            The context.
     * @return The path we save, not include the file name.
     */
    public static String getFilesStoreDir(Context c) {
        String path = "";
        if (isExternalStorageMounted(c)) {
            path = Environment.getExternalStorageDirectory() + "/"
                    + c.getPackageName();
        } else {
            // Without a leading slash this path is resolved against the process working directory.
            // mkdirs failures below are only logged, and the path is returned either way.
            path = "data/data/" + c.getPackageName();
        }
        File fPath = new File(path);
        if (!fPath.exists()) {
            if (!fPath.mkdirs()) {
                LogApi.e(LOG_TAG, "getFilesStoreDir()-->first mkdirs fail!");
            }
        }
        path += "/Files";
        fPath = new File(path);
        if (!fPath.exists()) {
            if (!fPath.mkdirs()) {
                LogApi.e(LOG_TAG, "getFilesStoreDir()-->second mkdirs fail!");
            }
        }
        return path;
    }

    /**
     * Create a file path name.
     *
     * @param c
     *            The context.
     * @param uri
     *            The file URI.
     * @return The file access to the path.
     */
    public static String getFilePathFromUri(Context c, Uri uri) {
        String destPath = null;
        Cursor cursor = null;
        String url = uri.toString();
        try {
            // file Uris give their path directly. Other Uris read the DATA column of the first
            // row; null is returned when there is no row or no cursor.
            if (url.startsWith("file://")) {
                destPath = uri.getPath();
            } else {
                cursor = MediaCursorUtil.query(c, uri);
                if (cursor != null && cursor.moveToNext()) {
                    int column_index = cursor
                            .getColumnIndex(MediaStore.Images.Media.DATA);
                    destPath = cursor.getString(column_index);
                }
            }
        } finally {
            if (null != cursor) {
                cursor.close();
            }
        }
        return destPath;
    }

    /**
     * Copy a picture or video into the public DCIM folder and ask the media
     * scanner to index the copy.
     *
     * @param c
     *            The context.
     * @param srcPath
     *            The path of the file to be copied.
     * @param subfolder
     *            The sub folder.
     * @return The DCIM folder path.
     * @throws IOException when the copy fails
     */
    public static String saveFileToDCIMFolder(Context c, String srcPath,
            String subfolder) throws IOException {
        String fileName = srcPath;
        if (srcPath.contains(File.separator)) {
            // The substring keeps the leading separator, which the plain concatenation at
            // desFolder + fileName depends on.
            fileName = srcPath.substring((srcPath.lastIndexOf(File.separator)));
        }
        String desFolderDirection = "";
        if (isExternalStorageMounted(c)) {
            // When storage is not mounted, the folder starts at "/DCIM" under the filesystem root.
            desFolderDirection = Environment.getExternalStorageDirectory()
                    .getAbsolutePath();
        }
        if (TextUtils.isEmpty(subfolder)) {
            desFolderDirection += "/DCIM/RCS";
        } else {
            desFolderDirection += "/DCIM/" + subfolder;
        }
        File desFolder = new File(desFolderDirection);
        if (!desFolder.exists()) {
            if (!desFolder.mkdirs()) {
                LogApi.e(LOG_TAG, "saveFileToDCIMFolder --> mkdirs fail!");
            }
        }
        String desPath = desFolder + fileName;
        desPath = SysApi.FileUtils.existThenRenameFile(desPath);
        File desFile = new File(desPath);
        LogApi.d(LOG_TAG, "saveImageVideoFileToDCIMFolder desFolderDirection = " + desFolderDirection + ", srcPath = " + srcPath);
        SysApi.FileUtils.copyfile(new File(srcPath), desFile, true);
        Intent mediaScanIntent = new Intent(
                Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
        Uri contentUri = Uri.fromFile(desFile);
        mediaScanIntent.setData(contentUri);
        // The broadcast asks the media scanner to index the copy so gallery apps list it. The
        // return value is the folder, not the copied file's path.
        c.sendBroadcast(mediaScanIntent);
        return desFolderDirection;
    }

    /**
     * Getting file MIME type.
     *
     * @param filePath
     *            The path.
     * @return the MIME type.
     */
    public static String getMimeType(String filePath) {
        String type = "";
        if (!TextUtils.isEmpty(filePath)) {
            // Without a '.', lastIndexOf gives -1 and the whole path is used as the extension. The
            // result is "" for an empty path, and null when MimeTypeMap does not know the
            // extension.
            String end = filePath.substring(filePath.lastIndexOf(".") + 1)
                    .toLowerCase(Locale.ROOT);
            if (!TextUtils.isEmpty(end)) {
                MimeTypeMap mmtypemap = MimeTypeMap.getSingleton(); 
                type = mmtypemap.getMimeTypeFromExtension(end);
            }
        }
        return type;
    }

    /**
     * True when the file's MIME type, judged from its extension, is an image type.
     */
    public static boolean isImageFile(String filePath) {
        String type = getMimeType(filePath);
        return type != null && type.startsWith("image/");
    }

    /**
     * Examine whether the file can be opened.
     *
     * @param context
     *            The context.
     * @param filePath
     *            The file path.
     * @return True or false.
     */
    public static boolean isFileOpenable(Context context, String filePath) {
        boolean canOpen = false;
        if (!TextUtils.isEmpty(filePath)) {
            Intent intent = new Intent(Intent.ACTION_VIEW);
            File f = new File(filePath);
            intent.setDataAndType(Uri.fromFile(f), getMimeType(filePath));
            PackageManager pm = context.getPackageManager();
            // MATCH_DEFAULT_ONLY limits results to activities that accept the default category,
            // the same set an implicit startActivity could launch.
            List<ResolveInfo> list = pm.queryIntentActivities(intent,
                    PackageManager.MATCH_DEFAULT_ONLY
                            | PackageManager.GET_RESOLVED_FILTER);
            if (null != list && 0 < list.size()) {
                canOpen = true;
            }
        }
        return canOpen;
    }

    /**
     * Computing picture or video size.
     *
     * @param context
     *            The context.
     * @param uriIn
     *            The uri.
     * @return The file size.
     */
    public static int getFileSize(Context context, Uri uriIn) {
        String url = uriIn.toString();
        Cursor cursor = null;
        String size = "0";

        String scheme = "file://";
        if (url.startsWith(scheme)) {
            String path = uriIn.getPath();
            // file Uris whose path fails isSafePath report size 0 without touching the file.
            if (!isSafePath(path)) {
                return 0;
            }
            File f = new File(path);
            size = String.valueOf(f.length());
        } else {
            cursor = MediaCursorUtil.query(context, uriIn);
            if (cursor != null && cursor.moveToNext()) {
                int column_index_data = cursor
                        .getColumnIndex(MediaStore.Images.Media.DATA);
                int column_index_size = cursor
                        .getColumnIndex(MediaStore.Images.Media.SIZE);
                
                // get path
                cursor.getString(column_index_data);
                size = cursor.getString(column_index_size);
            }
        }
        DatabaseUtil.closeQuietly(cursor);

        int iSize = 0;
        if (null != size) {
            // Long.parseLong throws NumberFormatException for non-numeric text. Sizes above
            // 2147483647 bytes are given as Integer.MAX_VALUE.
            iSize = (int) Math.min(Long.parseLong(size), Integer.MAX_VALUE);
        }
        return iSize;
    }

    /**
     * Determine whether external storage devices is available.
     *
     * @param c
     *            The context.
     * @return Available or not.
     */
    public static boolean isExternalStorageMounted(Context c) {
        return Environment.getExternalStorageState().equals(
                Environment.MEDIA_MOUNTED) ? true : false;
    }

    /**
     * If isFile, filter file path.
     *
     * @param filePath
     *            The file path to be processed.
     * @return True is safe otherwise False.
     */
    public static boolean isSafePath(String filePath) {
        for (String iSegment : INVALID_SEGMENTS) {
            // Any occurrence of ".." rejects the path, including one at index 0 and names
            // such as "a..b".
            if (0 <= filePath.indexOf(iSegment)) {

                return false;
            }
        }
        return true;
    }

    /**
     * Getting the picture file's real path.
     *
     * @param context
     *            The context.
     * @param uriIn
     *            The uri.
     * @return The picture file's real path.
     */
    public static String getImageFilePathFromUri(Context context, Uri uriIn) {
        final String imagePathKey = MediaStore.Images.ImageColumns.DATA;
        String fileName = null;

        String columnName = "_data";
        String idKey = "_id";

        // get the internal id,type with filepath
        String[] projection = { columnName, idKey, imagePathKey };
        String selection = null;
        String[] selectionArgs = null;
        String sortOrder = null;

        Cursor cursor = null;
        try {
            cursor = context.getContentResolver().query(uriIn,
                    projection, selection, selectionArgs, sortOrder);
            if (cursor != null && cursor.moveToFirst()) {
                fileName = cursor.getString(cursor
                        .getColumnIndexOrThrow(columnName));
            } else {
                fileName = Uri.decode(uriIn.toString()
                        .replaceFirst("file:///", "/"));
            }
        } catch (SecurityException sE) {
            // After any caught exception, fileName keeps whatever it held (possibly null) and is
            // returned.
            LogApi.d(LOG_TAG, "getImageFilePathFromUri get SecurityException: " + sE.getMessage());
        } catch (PatternSyntaxException pE) {
            LogApi.d(LOG_TAG, "getImageFilePathFromUri get PatternSyntaxException: " + pE.getMessage());
        } catch (IllegalArgumentException iE) {
            LogApi.d(LOG_TAG, "getImageFilePathFromUri get IllegalArgumentException: " + iE.getMessage());
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return fileName;
    }
}
