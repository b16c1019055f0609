/*
 * Passed to each action listener of MessageLongClickListener, so finishing any action closes the
 * owner's menu dialog.
 */
package com.huawei.rcs.modules.messaging.adapter.listener;

class DialogDismissListener implements DismissCallback {
    final MessageLongClickListener owner;

    DialogDismissListener(MessageLongClickListener owner) {
        this.owner = owner;
    }

    @Override
    public void onDismiss() {
        owner.dialog.dismiss();

    }

}
