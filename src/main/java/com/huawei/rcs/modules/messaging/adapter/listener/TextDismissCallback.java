/*
 * Dismiss callback for MyMassImTextContentOnLongClickListener; it closes that owner's dialog and
 * nothing else.
 */
package com.huawei.rcs.modules.messaging.adapter.listener;

class TextDismissCallback implements DismissCallback {
    final MyMassImTextContentOnLongClickListener owner;

    TextDismissCallback(MyMassImTextContentOnLongClickListener owner2) {
        this.owner = owner2;
    }

    @Override
    public void onDismiss() {
        this.owner.dialog.dismiss();
    }
}
