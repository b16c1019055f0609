/*
 * Runs the receiver's alert steps one at a time on a looper. Message 0 records the message and
 * shows the pending notification, 1 rings or vibrates, 2 ends the three-second alert block and
 * releases the wake lock, 3 starts the block, 4 re-enables group alerts, and 5 posts the delayed
 * notification. Any other code is ignored.
 */
package com.huawei.rcs.modules.messaging.receiver;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

class ReceiverHandler extends Handler {
    ReceiverHandler(MessageReceiver aThis) {
        this.receiver = aThis;
    }

    final MessageReceiver receiver;

    public void handleMessage(Message msg) {
        String notifyMsgTitle = "";
        String notifyText = "";
        switch (msg.what) {
            case 0:
                // A waiting message has arrived , record message
                receiver.recordReceivedMessage();
                receiver.showPendingNotification(receiver.context);
                break;
            case 1:
                receiver.notifyUser();
                break;
            case 2:
                // alert blocking time is up
                receiver.releaseWakeLock(receiver.context);
                MessageReceiver.needNotify = true;// allow user to hear ring tone again
                break;
            case 3:
                MessageReceiver.needNotify = false;
                break;
            case 4:
                MessageReceiver.setNotifyEnabled(true);
                break;
            case 5:
                // Reset can post a message flag to perform a notification
                receiver.canSendNotify = true;
                Bundle bundle = msg.getData();
                if (bundle != null) {
                    notifyMsgTitle = bundle.getString("bundle_key_title");
                    notifyText = bundle.getString("bundle_key_content");
                }
                Intent intent = (Intent) msg.obj;

                receiver.showNotification(receiver.context, notifyMsgTitle, notifyText, intent);
                break;

            default:
                break;
        }
    }
}
