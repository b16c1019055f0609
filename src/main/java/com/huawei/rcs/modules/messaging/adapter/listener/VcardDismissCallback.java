/*
 * Dismiss callback given to the chat menu's shared listeners; it closes the owning menu's dialog.
 */
package com.huawei.rcs.modules.messaging.adapter.listener;

class VcardDismissCallback implements DismissCallback {
    final ChatMessageLongClickListener owner;

    VcardDismissCallback(ChatMessageLongClickListener owner2) {
        this.owner = owner2;
    }

    @Override
    public void onDismiss() {
        this.owner.dialog.dismiss();
    }
}
