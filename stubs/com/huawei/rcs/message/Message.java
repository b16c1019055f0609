/*
 * Stand-in for the vendor RCS SDK's message value (com.huawei.rcs.message.Message). A message is a
 * row of the stand-in's own SQLite store (MessageManager); it travels as a Serializable extra
 * "message" in the SDK's local broadcasts. Types: 1 text, 3 location, 4 file, 5 image, 6 voice,
 * 7 video, 8 vCard, 11-16 group notices. Status: 16 sent, 8 delivered, 0 read, 2 waiting to be
 * accepted, 4 received, 32 in progress, 64 failed.
 */
package com.huawei.rcs.message;

import android.content.Context;

import com.huawei.rcs.common.PeerInfo;

import java.io.Serializable;
import java.util.HashMap;

public class Message implements Serializable {
    private static final long serialVersionUID = 1L;

    long keyId;
    long conversationId;
    int type;
    int chatType;
    int status;
    boolean sender;
    String body;
    String peerNumber;
    String peerName;
    long dateTime;
    int read;
    String globalId;
    HashMap<String, Serializable> extendData = new HashMap<String, Serializable>();

    public long getKeyId() {
        return keyId;
    }

    public long getConversationId() {
        return conversationId;
    }

    public int getType() {
        return type;
    }

    public int getChatType() {
        return chatType;
    }

    public int getStatus() {
        return status;
    }

    public boolean isSender() {
        return sender;
    }

    public String getBody() {
        return body;
    }

    public long getDateTime() {
        return dateTime;
    }

    public PeerInfo getPeer() {
        if (peerNumber == null) {
            return null;
        }
        return new PeerInfo(peerName, peerNumber);
    }

    /** Marks the message read in the store (a read report for the sender). */
    public void read() {
        read = 1;
        MessageManager.getInstance().markMessageRead(keyId);
    }

    public void remove() {
        MessageManager.getInstance().deleteMessage(keyId);
    }

    /** Sends a failed outgoing message again: status 32 at once, then its new status. */
    public void reSend(Context context) {
        if (!sender) {
            return;
        }
        status = 32;
        MessageManager.getInstance().resend(this);
    }

    public void addExtendData(String key, boolean value) {
        extendData.put(key, value);
    }

    public void addExtendData(String key, int value) {
        extendData.put(key, value);
    }

    public void addExtendData(String key, Object value) {
        extendData.put(key, (Serializable) value);
    }

    public Object getExtendData(String key) {
        return extendData.get(key);
    }
}
