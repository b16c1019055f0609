/*
 * Closes the voice long-click listener's shared dialog whenever one of its menu actions reports it
 * is done.
 */
package com.huawei.rcs.modules.messaging.adapter.listener;

class DialogDismissCallback implements DismissCallback {
    final MyImVoiceContentOnLongClickListener owner;

    DialogDismissCallback(MyImVoiceContentOnLongClickListener owner) {
        this.owner = owner;
    }

    @Override
    public void onDismiss() {
        owner.dialog.dismiss();
    }
}
