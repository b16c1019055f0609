/*
 * Stand-in for the vendor RCS SDK's file-transfer session (com.huawei.rcs.message.FileTransferSession):
 * it names the stored message of the transfer.
 */
package com.huawei.rcs.message;

import android.os.RemoteException;

public class FileTransferSession {
    private final long messageId;

    FileTransferSession(long messageId) {
        this.messageId = messageId;
    }

    public long getMessageId() throws RemoteException {
        return messageId;
    }
}
