/*
 * Stand-in for the QR library's scanner screen (com.huawei.qrcode.CaptureActivity). There is no
 * camera here: the "preview" starts when the screen resumes and decodes nothing by itself. A frame
 * handed to decodeFrame(Bitmap) is decoded for real with zxing and reported to
 * getDecodeCallBack().onDecode(result, frame).
 */
package com.huawei.qrcode;

import android.app.Activity;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import com.google.zxing.Result;
import com.huawei.qrcode.callback.DecodeCallBack;
import com.huawei.qrcode.decode.BitmapDecodeTask;

public abstract class CaptureActivity extends Activity {

    /** True while a decoded result is being handled and scanning is paused. */
    public boolean handlerPending;

    private Handler captureHandler;

    public abstract int getLayoutId();

    public abstract DecodeCallBack getDecodeCallBack();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getLayoutId());
    }

    @Override
    protected void onResume() {
        super.onResume();
        initCapture();
    }

    @Override
    protected void onPause() {
        if (captureHandler != null) {
            captureHandler.removeCallbacksAndMessages(null);
            captureHandler = null;
        }
        super.onPause();
    }

    /** Starts the (stand-in) preview. */
    public void initCapture() {
        if (captureHandler == null) {
            captureHandler = new Handler(Looper.getMainLooper());
            onPreviewStarted();
        }
    }

    public Handler getCaptureHandler() {
        return captureHandler;
    }

    /** Resumes scanning after the delay. */
    public void restartCaptureDelayed(long delayMs) {
        if (captureHandler != null) {
            captureHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    handlerPending = false;
                }
            }, delayMs);
        }
    }

    /** Called once the preview runs. */
    protected void onPreviewStarted() {
    }

    /** Decodes one preview frame; a frame without a QR code is skipped. */
    public boolean decodeFrame(Bitmap frame) {
        if (handlerPending || captureHandler == null) {
            return false;
        }
        Result result;
        try {
            result = BitmapDecodeTask.decode(frame);
        } catch (Exception e) {
            return false;
        }
        handlerPending = true;
        getDecodeCallBack().onDecode(result, frame);
        return true;
    }
}
