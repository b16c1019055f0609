package com.huawei.rcs.modules.messaging.adapter.listener;

import android.content.Intent;

import com.huawei.xs.widget.base.frame.ActivityResultCallback;

/**
 * Forwards the owner's selectedMessage to the contacts chosen in the picker. requestCode and
 * resultCode are not checked, so every result reaches the forwarder.
 */
class ActivityResultHandler implements ActivityResultCallback {
    final VideoMessageLongClickListener owner;

    ActivityResultHandler(VideoMessageLongClickListener owner2) {
        this.owner = owner2;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent extras) {
        MessageForwarder.forwardToSelected(this.owner.context, extras, this.owner.selectedMessage, this.owner.sendCallback);
    }
}
