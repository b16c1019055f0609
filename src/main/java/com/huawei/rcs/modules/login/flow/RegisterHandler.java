/*
 * Passes each result message to the helper's callback on this handler's looper thread, unboxing
 * the Integer result; while no callback is set, results are dropped.
 */
package com.huawei.rcs.modules.login.flow;

import android.os.Handler;
import android.os.Message;

class RegisterHandler extends Handler {

    final RegisterHttpHelper helper;

    RegisterHandler(RegisterHttpHelper helper) {
        this.helper = helper;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        // The callback is read when the message arrives, not when it was sent.
        if (this.helper.callback != null) {
            this.helper.callback.onResult(msg.what, (Integer) msg.obj);
        }
    }
}
