/*
 * Tracks online state for the image viewer from the "new_status" extra. A value of 1 marks it
 * online and reloads the current image. Any other value, including -1 when the extra is missing,
 * marks it offline.
 */
package com.huawei.rcs.modules.messaging;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.huawei.rcs.message.ImageMessage;

class NewStatusReceiver extends BroadcastReceiver {
    final ACT_MessagingShowImage activity;

    NewStatusReceiver(ACT_MessagingShowImage activity) {
        this.activity = activity;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        switch (intent.getIntExtra("new_status", -1)) {
            case 1:
                this.activity.isOnline = true;
                this.activity.loadImage((ImageMessage) this.activity.currentMessage);
                break;
            default:
                this.activity.isOnline = false;
                break;
        }
    }
}
