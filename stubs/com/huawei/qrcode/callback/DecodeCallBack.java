/*
 * Stand-in for the QR library's camera decode callback (com.huawei.qrcode.callback.DecodeCallBack).
 */
package com.huawei.qrcode.callback;

import android.graphics.Bitmap;

import com.google.zxing.Result;

public interface DecodeCallBack {

    void onDecode(Result result, Bitmap barcode);
}
