/*
 * Stand-in for the QR library's picked-image decoder (com.huawei.qrcode.decode.BitmapDecodeTask):
 * reads the image behind the Uri and decodes a QR code in it with zxing core, then reports to the
 * callback with msg.what = id resource "decode_bitmap_succeeded" (msg.obj = Result),
 * "decode_bitmap_failed" (no code found) or "decode_bitmap_exception" (unreadable image).
 */
package com.huawei.qrcode.decode;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Message;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.NotFoundException;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.Result;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;
import com.huawei.qrcode.callback.BitmapCallBack;

import java.io.InputStream;
import java.util.EnumMap;
import java.util.Map;

public class BitmapDecodeTask implements Runnable {

    private final Context context;
    private final Uri uri;
    private final BitmapCallBack callBack;

    public BitmapDecodeTask(Context context, Uri uri, BitmapCallBack callBack) {
        this.context = context;
        this.uri = uri;
        this.callBack = callBack;
    }

    @Override
    public void run() {
        Message msg = Message.obtain();
        try {
            Bitmap bitmap = readBitmap();
            if (bitmap == null) {
                msg.what = id("decode_bitmap_exception");
            } else {
                Result result = decode(bitmap);
                msg.what = id("decode_bitmap_succeeded");
                msg.obj = result;
            }
        } catch (NotFoundException e) {
            msg.what = id("decode_bitmap_failed");
        } catch (Exception e) {
            msg.what = id("decode_bitmap_exception");
        }
        callBack.onBitmapDecoded(msg);
    }

    private Bitmap readBitmap() throws java.io.IOException {
        InputStream in = context.getContentResolver().openInputStream(uri);
        if (in == null) {
            return null;
        }
        try {
            return BitmapFactory.decodeStream(in);
        } finally {
            in.close();
        }
    }

    /** Decodes a QR code in the bitmap with zxing. */
    public static Result decode(Bitmap bitmap) throws Exception {
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        int[] pixels = new int[width * height];
        bitmap.getPixels(pixels, 0, width, 0, 0, width, height);
        BinaryBitmap binary = new BinaryBitmap(new HybridBinarizer(
            new RGBLuminanceSource(width, height, pixels)));
        Map<DecodeHintType, Object> hints = new EnumMap<DecodeHintType, Object>(DecodeHintType.class);
        hints.put(DecodeHintType.TRY_HARDER, Boolean.TRUE);
        return new QRCodeReader().decode(binary, hints);
    }

    private int id(String name) {
        return context.getResources().getIdentifier(name, "id", context.getPackageName());
    }
}
