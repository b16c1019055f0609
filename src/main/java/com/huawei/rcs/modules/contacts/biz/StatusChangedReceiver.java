/*
 * Listens for message status changes and reacts only to the message BindHelper last sent, matched
 * by key id. Status 64 is singled out by the switch.
 */
package com.huawei.rcs.modules.contacts.biz;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.huawei.rcs.log.LogApi;
import com.huawei.rcs.message.Message;

class StatusChangedReceiver extends BroadcastReceiver {
    final  BindHelper bindHelper;

    StatusChangedReceiver(BindHelper bindHelper) {
        this.bindHelper = bindHelper;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        LogApi.d(bindHelper.tag, " TVBindHelper receive mStatusChangedReceiver broadcast");
        Message message = (Message) intent.getSerializableExtra("message");
        // A broadcast without a message extra is logged and dropped.
        if (message == null) {
            LogApi.d(bindHelper.tag, " TVBindHelper receive mStatusChangedReceiver broadcast, message == null");
            return;
        }
        // currentMessage is null until ConversationObserver has sent its ping, so earlier
        // broadcasts are ignored, as are those for other messages.
        if ((this.bindHelper.currentMessage != null) && (this.bindHelper.currentMessage.getKeyId() == message.getKeyId())) {
            switch (message.getStatus()) {

                case 64:
                    if (!message.isSender()) {
                    }
                    break;
                default:
                    break;
            }
        }
    }
}
