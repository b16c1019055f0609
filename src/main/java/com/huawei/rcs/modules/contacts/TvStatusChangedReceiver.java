/*
 * Receiver for message status changes on the TV selection screen. It logs each broadcast, and
 * while a selection is active it matches the broadcast message to the activity's stored message by
 * key id, then switches on the message's status.
 */
package com.huawei.rcs.modules.contacts;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.huawei.rcs.log.LogApi;
import com.huawei.rcs.message.Message;

class TvStatusChangedReceiver extends BroadcastReceiver {
    final ACT_TVSelect activity;

    TvStatusChangedReceiver(ACT_TVSelect activity) {
        this.activity = activity;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        LogApi.d(activity.className, "receive mStatusChangedReceiver broadcast");
        if (activity.hasSelection) {
            Message message = (Message) intent.getSerializableExtra("message");
            if (message == null) {
                LogApi.d(activity.className, "receive mStatusChangedReceiver broadcast, message == null");
            } else if (activity.message != null && activity.message.getKeyId() == message.getKeyId()) {
                switch (message.getStatus()) {
                    case 64:
                        if (!message.isSender()) {
                        }
                        return;
                    default:
                        return;
                }
            }
        }
    }
}
