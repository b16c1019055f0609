/*
 * Stand-in for the vendor RCS SDK's video message (com.huawei.rcs.message.VideoMessage).
 */
package com.huawei.rcs.message;

public class VideoMessage extends FileMessage {
    private static final long serialVersionUID = 1L;

    public int getDuration() {
        return duration;
    }
}
