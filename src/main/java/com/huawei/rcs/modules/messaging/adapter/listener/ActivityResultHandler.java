/*
 * Turns an activity result into a forward of the video listener's selected message, sent to the
 * picked recipients through that listener's send callback.
 */
package com.huawei.rcs.modules.messaging.adapter.listener;

import android.content.Intent;

import com.huawei.xs.widget.base.frame.ResultCallback;

class ActivityResultHandler implements ResultCallback {
    final VideoMessageLongClickListener owner;

    ActivityResultHandler(VideoMessageLongClickListener owner2) {
        this.owner = owner2;
    }

    @Override
    public void onResult(int requestCode, int resultCode, Intent extras) {
        // Both codes are ignored, so only the returned extras decide the recipients.
        MessageForwarder.forwardToSelected(this.owner.context, extras, this.owner.selectedMessage, this.owner.sendCallback);
    }
}
