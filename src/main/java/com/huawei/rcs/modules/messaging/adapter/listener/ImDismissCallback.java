/*
 * Closes the text long-click listener's shared dialog; its resend, copy, delete and forward
 * listeners each receive it.
 */
package com.huawei.rcs.modules.messaging.adapter.listener;

class ImDismissCallback implements DismissCallback {
    final MyImTextContentOnLongClickListener owner;

    ImDismissCallback(MyImTextContentOnLongClickListener listener) {
        this.owner = listener;
    }

    @Override
    public void onDismiss() {
        owner.dialog.dismiss();
    }
}
