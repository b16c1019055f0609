/*
 * Stand-in for the vendor RCS SDK's file-transfer message (com.huawei.rcs.message.FileMessage).
 * getFileName() is the full path of the file in the store's folder. A received file waits with
 * status 2 until accept() (then 32 with progress, then 4) or reject(); cancel() stops a transfer
 * under way (64).
 */
package com.huawei.rcs.message;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.File;

public class FileMessage extends Message {
    private static final long serialVersionUID = 1L;

    String fileName;
    long fileTotalSize;
    long fileCurSize;
    String previewFile;
    int duration;
    long localDateTime;

    public String getFileName() {
        return fileName;
    }

    public long getFileTotalSize() {
        return fileTotalSize;
    }

    public long getFileCurSize() {
        return fileCurSize;
    }

    public String getPreviewfile() {
        return previewFile;
    }

    public Bitmap getPreviewImage() {
        if (previewFile == null || !new File(previewFile).exists()) {
            return null;
        }
        return BitmapFactory.decodeFile(previewFile);
    }

    public void setLocalDateTime(long time) {
        localDateTime = time;
    }

    public void accept() {
        MessageManager.getInstance().acceptFile(this);
    }

    public void reject() {
        MessageManager.getInstance().rejectFile(this);
    }

    public void cancel() {
        MessageManager.getInstance().cancelFile(this);
    }

    /** Reloads the transfer state from the store. */
    public void update() {
        Message stored = MessageManager.getInstance().getMessageById(keyId);
        if (stored instanceof FileMessage) {
            status = stored.status;
            fileCurSize = ((FileMessage) stored).fileCurSize;
            fileName = ((FileMessage) stored).fileName;
        }
    }
}
