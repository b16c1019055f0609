/*
 * Stand-in for the WeChat SDK's media message (com.tencent.mm.sdk.modelmsg.WXMediaMessage).
 */
package com.tencent.mm.sdk.modelmsg;

public class WXMediaMessage {

    public String title;

    public String description;

    public byte[] thumbData;

    public Object mediaObject;

    public WXMediaMessage() {
    }

    public WXMediaMessage(Object mediaObject) {
        this.mediaObject = mediaObject;
    }
}
