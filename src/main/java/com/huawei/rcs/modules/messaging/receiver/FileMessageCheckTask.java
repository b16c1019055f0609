/*
 * Runs 30 s after a file without a preview arrives. It refreshes the oldest pending file, rejects
 * it if its status is 2, and removes it in every case, so each run handles exactly one file in
 * arrival order.
 */
package com.huawei.rcs.modules.messaging.receiver;

import com.huawei.rcs.log.LogApi;
import com.huawei.rcs.message.FileMessage;

class FileMessageCheckTask implements Runnable {
    final SingleMessageReceiver receiver;

    FileMessageCheckTask(SingleMessageReceiver singleMessageReceiver) {
        this.receiver = singleMessageReceiver;
    }

    public void run() {
        LogApi.d(receiver.logTag2, "do runable run() fileMessages.size():" + receiver.pendingFiles.size());
        if (receiver.pendingFiles.size() > 0) {
            FileMessage receivedFile = (FileMessage) receiver.pendingFiles.get(0);
            LogApi.d(receiver.logTag2, "do runable run() status :" + receivedFile.getStatus());
            // The status is read after update so the check sees the file's refreshed state rather
            // than the value logged just above.
            receivedFile.update();
            if (receivedFile.getStatus() == 2) {
                // here we reject this file
                receivedFile.reject();
                LogApi.d(receiver.logTag2, "reject a filemessage ");
            }
            // remove this first file
            receiver.pendingFiles.remove(0);
        }
    }
}
