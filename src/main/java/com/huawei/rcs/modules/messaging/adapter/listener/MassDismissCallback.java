/*
 * Dismiss callback for the mass-message long-press listener; it closes that owner's dialog and
 * nothing else.
 */
package com.huawei.rcs.modules.messaging.adapter.listener;

class MassDismissCallback implements DismissCallback {
    final MassMessageLongClickListener owner;

    MassDismissCallback(MassMessageLongClickListener owner2) {
        this.owner = owner2;
    }

    @Override
    public void onDismiss() {
        this.owner.dialog.dismiss();
    }
}
