package com.huawei.xs.widget.base.util;

import android.annotation.SuppressLint;
import android.content.ContentUris;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.provider.DocumentsContract;
import android.provider.MediaStore;
import android.provider.MediaStore.MediaColumns;

/**
 * Resolves a Uri to a cursor. From API 19 on, the cursor holds only the DATA and SIZE columns;
 * older releases return every column.
 */
public class MediaCursorUtil {
    /**
     * Obtaining the cursor object.
     *
     * @param context
     *            The context.
     * @param uri
     *            File of the address, you can support the file scheme
     *            or SAF mode of Uri.
     * @return Cursor object.
     */
    @SuppressLint("NewApi")
    public static Cursor query(Context context, Uri uri) {
        // According to the different of Android version to choose the
        // corresponding way.
        // API19 (Android 4.4), the interface has changed to deal with the (picture,
        // documents, etc.).
    	boolean isKitKat = Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT;
    	Cursor cursor = null;
        if (isKitKat) {
        	// Document Uris are checked before the scheme because they also use the content scheme
        	// and need their id translated first.
        	if(DocumentsContract.isDocumentUri(context, uri)){
        		// DownloadsProvider
                if (isDownloadsDocument(uri)) {
                    String docId = DocumentsContract.getDocumentId(uri);
                    
                    // A download document id is normally numeric; any other id leaves the
                    // cursor null.
                    try {
                        uri = ContentUris.withAppendedId(
                                Uri.parse("content://downloads/public_downloads"), Long.valueOf(docId));
                        cursor = queryColumns(context, uri, null, null);
                    } catch (NumberFormatException e) {
                        cursor = null;
                    }
                } else if (isMediaDocument(uri)) {
                    // MediaProvider
                    String docId = DocumentsContract.getDocumentId(uri);
                    // Media document ids have the form "type:id". split[0] selects the collection
                    // and split[1] the row, so an id without ':' throws at split[1].
                    String[] split = docId.split(":");
                    String type = split[0];

                    // Types other than image, video and audio leave this null.
                    Uri contentUri = null;
                    if ("image".equals(type)) {
                        contentUri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
                    } else if ("video".equals(type)) {
                        contentUri = MediaStore.Video.Media.EXTERNAL_CONTENT_URI;
                    } else if ("audio".equals(type)) {
                        contentUri = MediaStore.Audio.Media.EXTERNAL_CONTENT_URI;
                    }

                    final String selection = "_id=?";
                    final String[] selectionArgs = new String[] { split[1] };
                    cursor = queryColumns(context,contentUri,selection, selectionArgs);
                }
        	} 
            // MediaStore (and general)
        	else if ("content".equalsIgnoreCase(uri.getScheme())) {
        		cursor = queryColumns(context, uri, null, null);
        	}
            // File
		    else if ("file".equalsIgnoreCase(uri.getScheme())) {
		    	// Document Uris from any other provider, and schemes other than content or file,
		    	// leave the cursor null.
		    	cursor = queryColumns(context, MediaStore.Files.getContentUri("external"),
		    			MediaColumns.DATA + "=?", new String[] { uri.getPath() });
		    }
        }else {
        	cursor =  context.getContentResolver().query(uri, null, null, null, null);
        }
        return cursor;
    }
    
    private static Cursor queryColumns(Context context, Uri uri, String selection,
            String[] selectionArgs){
    	// FileUtil reads both of these columns by name from the returned cursor.
    	String[] projection = { MediaColumns.DATA, MediaColumns.SIZE };
    	return context.getContentResolver().query(uri, projection, selection, selectionArgs, null);
    }
    
    /**
     * @param uri The Uri to check.
     * @return Whether the Uri authority is DownloadsProvider.
     */
    private static boolean isDownloadsDocument(Uri uri) {
        return "com.android.providers.downloads.documents".equals(uri
                .getAuthority());
    }
    
    /**
     * @param uri The Uri to check.
     * @return Whether the Uri authority is MediaProvider.
     */
    private static boolean isMediaDocument(Uri uri) {
        return "com.android.providers.media.documents".equals(uri
                .getAuthority());
    }
}
