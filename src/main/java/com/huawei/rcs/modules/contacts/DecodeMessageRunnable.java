/*
 * Dispatches the result of a bitmap QR decode to the capture activity by message.what: success
 * hands the whole message over, not found shows an error tip, and an exception shows the decode
 * failure.
 */
package com.huawei.rcs.modules.contacts;

import android.os.Message;

import com.huawei.jialeshi.R;

class DecodeMessageRunnable implements Runnable {
    final ACT_LookAfterQRCodeCapture activity;
    private final Message message;

    DecodeMessageRunnable(ACT_LookAfterQRCodeCapture activity, Message message) {
        this.activity = activity;
        this.message = message;
    }

    @Override
    public void run() {
        switch (message.what) {
            case R.id.decode_bitmap_succeeded:
                activity.handleDecodeMessage(message);
                return;
            case R.id.decode_bitmap_failed:
                activity.showErrorTip(R.string.str_bind_families_bitmap_decode_not_found);
                return;
            case R.id.decode_bitmap_exception:
                activity.showDecodeFailure();
                return;
            // Any other message code is ignored.
            default:
                return;
        }
    }
}
