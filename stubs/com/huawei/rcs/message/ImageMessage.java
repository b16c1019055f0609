/*
 * Stand-in for the vendor RCS SDK's image message (com.huawei.rcs.message.ImageMessage).
 */
package com.huawei.rcs.message;

public class ImageMessage extends FileMessage {
    private static final long serialVersionUID = 1L;
}
