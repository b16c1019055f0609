/*
 * Stand-in for the QR library's picked-image decode callback (com.huawei.qrcode.callback.BitmapCallBack).
 * msg.what is the id resource "decode_bitmap_succeeded", "decode_bitmap_failed" or
 * "decode_bitmap_exception"; on success msg.obj is the zxing Result.
 */
package com.huawei.qrcode.callback;

import android.os.Message;

public interface BitmapCallBack {

    void onBitmapDecoded(Message msg);
}
