/*
 * Runs on the receiver's single-thread executor. It takes the oldest queued message, accepts it as
 * a file and marks it with the image_accept extension data; an empty queue does nothing.
 */
package com.huawei.rcs.modules.messaging.receiver;

import com.huawei.rcs.message.FileMessage;
import com.huawei.rcs.message.Message;

class FileAcceptTask implements Runnable {
    final SingleMessageReceiver receiver;

    FileAcceptTask(SingleMessageReceiver singleMessageReceiver) {
        this.receiver = singleMessageReceiver;
    }

    public void run() {
        Message message = (Message) receiver.pendingMessages.poll();
        if (message != null) {
            ((FileMessage) message).accept();
            message.addExtendData("image_accept", true);
        }
    }
}
