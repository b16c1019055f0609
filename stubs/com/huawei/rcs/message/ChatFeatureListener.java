/*
 * Stand-in for the vendor RCS SDK's chat feature listener (com.huawei.rcs.message.ChatFeatureListener)
 * that ChatNoticeCallback reports delivery and display notices to; it updates the store.
 */
package com.huawei.rcs.message;

public class ChatFeatureListener {
    public long getMsgIdByGlobalId(String globalId) {
        return find(globalId, 1);
    }

    public long getGroupMsgIdByGlobalId(String globalId) {
        return find(globalId, 2);
    }

    private long find(String globalId, int chatType) {
        try {
            Message m = MessageManager.getInstance().getMessageById(Long.parseLong(globalId));
            return m != null && m.chatType == chatType ? m.keyId : -1;
        } catch (NumberFormatException e) {
            return -1;
        }
    }

    /** 2 delivered, 3 displayed, as the SDK's message states 8 and 0 (read). */
    public void updateMsgStatus(long keyId, int status) {
        MessageManager store = MessageManager.getInstance();
        store.updateStatus(keyId, status == 3 ? 0 : 8, -1);
        store.broadcast(MessageManager.EVENT_STATUS, store.getMessageById(keyId));
    }

    public void updateGroupMsgStatus(long keyId, String peer, int status) {
        updateMsgStatus(keyId, status);
    }
}
