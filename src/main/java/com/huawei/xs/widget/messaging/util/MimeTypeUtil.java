package com.huawei.xs.widget.messaging.util;

import android.text.TextUtils;
import android.webkit.MimeTypeMap;

import java.util.Locale;

/**
 * Media kind of a file from its extension: "image/*", "video/*", "audio/*", or the file's own MIME
 * type (null when unknown).
 */
public class MimeTypeUtil {

    public static String getMediaType(String path) {
        if (TextUtils.isEmpty(path)) {
            return null;
        }
        String extension = path.substring(path.lastIndexOf('.') + 1).toLowerCase(Locale.ROOT);
        String mimeType = MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension);
        if (mimeType == null) {
            return null;
        }
        for (String kind : new String[] {"image/", "video/", "audio/"}) {
            if (mimeType.startsWith(kind)) {
                return kind + "*";
            }
        }
        return mimeType;
    }

    /** The file name without its folders: "/a/b/c.txt" gives "c.txt". */
    public static String getFileName(String path) {
        return path == null ? "" : path.substring(path.lastIndexOf('/') + 1);
    }
}
