/*
 * Stand-in for the vendor RCS SDK's text message (com.huawei.rcs.message.TextMessage): a body plus
 * the text parameters (e.g. "accuracy", "latitude", "longitude") given as string extras on send.
 */
package com.huawei.rcs.message;

import java.util.HashMap;

public class TextMessage extends ChatMessage {
    private static final long serialVersionUID = 1L;

    HashMap<String, String> textParams = new HashMap<String, String>();
    int serviceKind;

    public String getTextParam(String key) {
        return textParams.get(key);
    }

    public long getMessageId() {
        return keyId;
    }

    public void setMessageId(long id) {
        keyId = id;
    }

    public int getServiceKind() {
        return serviceKind;
    }

    public void setServiceKind(int kind) {
        serviceKind = kind;
    }
}
