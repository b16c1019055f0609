/*
 * Receives message status broadcasts for the TV selection screen and filters them. It ignores a
 * broadcast while the screen is inactive, when the broadcast has no "message" extra, or when the
 * message's key id differs from the screen's current message.
 */
package com.huawei.rcs.modules.contacts;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.huawei.rcs.log.LogApi;
import com.huawei.rcs.message.Message;

class StatusChangedReceiver extends BroadcastReceiver {
    final ACT_TVSelect tvSelect;
    
    StatusChangedReceiver(ACT_TVSelect ac)
    {
        this.tvSelect = ac;
    }

    public void onReceive(Context context, Intent intent) {
        LogApi.d(this.tvSelect.logTag, "receive mStatusChangedReceiver broadcast");

        if (false == this.tvSelect.active) {
            return;
        }

        Message message = (Message) intent.getSerializableExtra("message");

        if (null == message) {
            LogApi.d(this.tvSelect.logTag, "receive mStatusChangedReceiver broadcast, message == null");
            return;
        }

        // Key ids are compared with !=, so only the message that the screen is tracking passes
        // this check; with no tracked message, every broadcast is dropped here.
        if (null == this.tvSelect.currentMessage ||
                this.tvSelect.currentMessage.getKeyId() != message.getKeyId()) {
            return;
        }

        switch (message.getStatus()) {
            case 64:
                if (!message.isSender()) {
                    return;
                }
                break;

            default:
                return;
        }
    }
}
