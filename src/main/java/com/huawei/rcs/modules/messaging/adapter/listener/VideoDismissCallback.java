/*
 * Dismiss callback given to the video menu's shared listeners; it closes the owning menu's dialog.
 */
package com.huawei.rcs.modules.messaging.adapter.listener;

class VideoDismissCallback implements DismissCallback {
    final VideoMessageLongClickListener owner;

    VideoDismissCallback(VideoMessageLongClickListener owner2) {
        this.owner = owner2;
    }

    @Override
    public void onDismiss() {
        this.owner.dialog.dismiss();
    }
}
