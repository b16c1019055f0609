/*
 * Receives message status broadcasts for the image viewer. It posts a MessageStatusUpdater
 * carrying the Message on APP_Base.mUIHandler, and that updater applies the change to the viewer's
 * image list.
 */
package com.huawei.rcs.modules.messaging;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.huawei.rcs.common.APP_Base;
import com.huawei.rcs.message.Message;

class MessageStatusReceiver extends BroadcastReceiver {
    final ACT_MessagingShowImage imageActivity;

    MessageStatusReceiver(ACT_MessagingShowImage imageActivity) {
        this.imageActivity = imageActivity;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        Message message = (Message) intent.getSerializableExtra("message");
        APP_Base.mUIHandler.post(new MessageStatusUpdater(this, message));
    }
}
