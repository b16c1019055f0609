/*
 * Converts bitmaps to and from Base64 text and trims a signature until its GB2312 encoding fits in
 * 60 bytes; all helpers are static.
 */
package com.huawei.rcs.modules.more.biz;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.TextUtils;
import android.util.Base64;

import com.huawei.rcs.log.LogApi;

import java.io.ByteArrayOutputStream;
import java.io.UnsupportedEncodingException;

public class MoreBizUtil {
    public MoreBizUtil() {
    }

    public static Bitmap decodeBitmap(String bitmapString) {
        Bitmap bitmap = null;

        try {
            // Flag 0 is Base64.DEFAULT. Malformed text throws IllegalArgumentException, caught
            // below, so the method returns null in that case, as it also does when the bytes are
            // not an image.
            byte[] bytes = Base64.decode(bitmapString, 0);
            bitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
        } catch (IllegalArgumentException e) {
            LogApi.i("BIZ_More", "covertToBitmap -> " + e.getMessage());
        }

        return bitmap;
    }

    public static String encodeBitmap(Bitmap bitmap) {
        ByteArrayOutputStream bos = new ByteArrayOutputStream();
        // PNG is lossless, so the quality value 100 has no effect here.
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, bos);
        byte[] bytes = bos.toByteArray();
        return Base64.encodeToString(bytes, 0);
    }

    public static int getGb2312Length(String signature) {
        // Stays 0 for null or empty input, and also when the charset is unsupported.
        int length = 0;
        if (!TextUtils.isEmpty(signature)) {
            try {
                length = signature.getBytes("GB2312").length;
            } catch (UnsupportedEncodingException e) {
                LogApi.e("BIZ_More", "getSignatureLength -> " + e.getMessage());
            }
        }

        return length;
    }

    public static String trimToSignatureLength(String signature) {
        if (TextUtils.isEmpty(signature)) {
            signature = "";
        } else {
            // The loop removes one character per pass and measures again. For example, 35 Chinese
            // characters at two bytes each measure 70 bytes and end as 30 characters of 60 bytes.
            int length = getGb2312Length(signature);

            // Drop trailing characters until the GB2312 byte length is at most 60
            for (; length > 60; length = getGb2312Length(signature)) {
                signature = signature.substring(0, signature.length() - 1);
            }
        }

        return signature;
    }
}
