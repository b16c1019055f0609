/*
 * Applies one progress update to the image viewer. When the message is the one being downloaded,
 * it replaces the list entry at the viewer's current position, and then it asks the pager adapter
 * to redraw.
 */
package com.huawei.rcs.modules.messaging;

import com.huawei.rcs.log.LogApi;
import com.huawei.rcs.message.FileMessage;
import com.huawei.rcs.message.ImageMessage;

class FileProgressUpdater implements Runnable {
    final FileProgressReceiver receiver;
    private final FileMessage fileMessage;

    FileProgressUpdater(FileProgressReceiver receiver, FileMessage fileMessage) {
        this.receiver = receiver;
        this.fileMessage = fileMessage;
    }

    @Override
    public void run() {
        long keyId = this.fileMessage.getKeyId();
        if (keyId == this.receiver.imageActivity.downloadingMessageId) {
            LogApi.d(ACT_MessagingShowImage.TAG, "PROCESS = " + this.fileMessage.getFileCurSize() + "total = " + this.fileMessage.getFileTotalSize() + "messageid = " + keyId);
            // Removing and then adding at the same index keeps the list's size and order and swaps
            // only the stored object.
            this.receiver.imageActivity.imageMessages.remove(ACT_MessagingShowImage.currentPosition);
            this.receiver.imageActivity.imageMessages.add(ACT_MessagingShowImage.currentPosition, (ImageMessage) this.fileMessage);
        }
        // The refresh is posted even when the key id did not match.
        this.receiver.imageActivity.runOnUiThread(new NotifyAdapterRunnable(this));
    }
}
