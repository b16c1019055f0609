/*
 * Stand-in for the WeChat SDK's send-message request (com.tencent.mm.sdk.modelmsg.SendMessageToWX).
 */
package com.tencent.mm.sdk.modelmsg;

public final class SendMessageToWX {

    private SendMessageToWX() {
    }

    /** A request: scene 0 is a chat, 1 the moments timeline. */
    public static class Req {

        public String transaction;

        public WXMediaMessage message;

        public int scene;
    }
}
