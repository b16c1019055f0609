/*
 * Stand-in for the QR library's encoder (com.huawei.qrcode.encode.QrCodeEncoder), over zxing core:
 * encodes the Intent's text (extra Intent.EXTRA_TEXT, or "ENCODE_DATA") as a QR code bitmap of the
 * given size.
 */
package com.huawei.qrcode.encode;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import java.util.EnumMap;
import java.util.Map;

public class QrCodeEncoder {

    private final String contents;
    private final int dimension;

    public QrCodeEncoder(Context context, Intent intent, int dimension, boolean useVCard) {
        String text = intent.getStringExtra(Intent.EXTRA_TEXT);
        if (text == null) {
            text = intent.getStringExtra("ENCODE_DATA");
        }
        this.contents = text;
        this.dimension = dimension;
    }

    public Bitmap encodeAsBitmap() throws WriterException {
        if (contents == null || contents.length() == 0) {
            return null;
        }
        Map<EncodeHintType, Object> hints = new EnumMap<EncodeHintType, Object>(EncodeHintType.class);
        hints.put(EncodeHintType.CHARACTER_SET, "UTF-8");
        BitMatrix matrix = new QRCodeWriter().encode(contents, BarcodeFormat.QR_CODE, dimension,
            dimension, hints);
        int width = matrix.getWidth();
        int height = matrix.getHeight();
        int[] pixels = new int[width * height];
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                pixels[y * width + x] = matrix.get(x, y) ? Color.BLACK : Color.WHITE;
            }
        }
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        bitmap.setPixels(pixels, 0, width, 0, 0, width, height);
        return bitmap;
    }
}
