/*
 * Passes the picker's result intent, the owner's pendingMessage and its sendAction to
 * MessageForwarder.forwardToSelected. requestCode and resultCode are not checked.
 */
package com.huawei.rcs.modules.messaging.adapter.listener;

import android.content.Intent;

import com.huawei.xs.widget.base.frame.ResultCallback;

class ResultListener implements ResultCallback {
    final ImageLongClickListener owner;

    ResultListener(ImageLongClickListener owner) {
        this.owner = owner;
    }

    @Override
    public void onResult(int requestCode, int resultCode, Intent data) {
        MessageForwarder.forwardToSelected(owner.context, data, owner.pendingMessage, owner.sendAction);
    }

}
