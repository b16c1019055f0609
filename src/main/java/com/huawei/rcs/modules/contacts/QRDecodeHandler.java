/*
 * Runnable that routes a QR decode result message to the capture screen. Failure shows a not-found
 * error tip, success passes the whole message on for handling, an exception shows the
 * decode-exception view, and any other what value is ignored. The message is stored at
 * construction and its what field is read when run executes.
 */
package com.huawei.rcs.modules.contacts;

import android.os.Message;

import com.huawei.jialeshi.R;

class QRDecodeHandler implements Runnable {
    final ACT_LookAfterQRCodeCapture qrCapture;
    private final Message message;
    
    QRDecodeHandler(ACT_LookAfterQRCodeCapture ac, Message msg)
    {
        this.qrCapture = ac;
        this.message = msg;
        
    }
    
    @Override
    public void run() {
        switch (message.what) {
            case R.id.decode_bitmap_failed:
                qrCapture.showErrorTip(R.string.str_bind_families_bitmap_decode_not_found);
                break;
            case R.id.decode_bitmap_succeeded:
                qrCapture.handleDecodeResult(message);
                break;
            case R.id.decode_bitmap_exception:
                qrCapture.showDecodeException();
                break;
            default:
                break;
        }
    }

}
