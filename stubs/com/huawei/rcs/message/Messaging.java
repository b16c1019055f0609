/*
 * Stand-in for the vendor RCS SDK's IM protocol engine (com.huawei.rcs.message.Messaging) as the
 * project's GroupConversation calls it: group chats are kept in the stand-in's store
 * (MessageManager); messages and files to a group are stored and handed to MessagingPeer like
 * one-to-one sends; member changes are announced with EVENT_GROUP_MEMBER_CHANGE.
 */
package com.huawei.rcs.message;

import android.content.Context;
import android.content.Intent;

import java.util.List;
import java.util.UUID;

/**
 * Each group call goes through the shared MessageManager store, which looks up the group's thread
 * with threadIdOf("group_id", groupId). A send returns the stored message's keyId, or -1 when no
 * group conversation is built for that id. The non-fail file-transfer variants wrap that id in a
 * FileTransferSession only when it is not negative, so a failed lookup gives null.
 */
public class Messaging {
    private static final Messaging INSTANCE = new Messaging();

    public static Messaging getInstance() {
        return INSTANCE;
    }

    public static Messaging getInstance(Context context) {
        return INSTANCE;
    }

    public static boolean getSupDb() {
        return true;
    }

    public boolean getIsSuptPrvImExt() {
        return true;
    }

    private MessageManager store() {
        return MessageManager.getInstance();
    }

    private GroupConversation group(String groupId) {
        return ConversationFactory.createGroupConversation(store().threadIdOf("group_id", groupId), null);
    }

    /** Creates the group with these members; returns its group id. */
    public String initiateGroupChat(String topic, List<Participant> members) {
        String groupId = UUID.randomUUID().toString();
        long threadId = store().createGroupThread(groupId, topic, members);
        // The invite notice names the invited members, comma separated.
        StringBuilder invited = new StringBuilder();
        for (Participant p : members) {
            invited.append(invited.length() == 0 ? "" : ",").append(p.number);
        }
        notice(threadId, 13, invited.toString());
        return groupId;
    }

    public void addParticipants(String groupId, List<Participant> members) {
        long threadId = store().threadIdOf("group_id", groupId);
        for (Participant p : members) {
            if (GroupChatDao.findMember(threadId, p.number) == null) {
                store().addMember(threadId, p.number, p.name);
                notice(threadId, 11, p.number);
            }
        }
    }

    public void removeParticipants(String groupId, List<Participant> members) {
        long threadId = store().threadIdOf("group_id", groupId);
        for (Participant p : members) {
            store().removeMember(threadId, p.number);
            notice(threadId, 12, p.number);
        }
    }

    /** A group notice (11 joined, 12 left, 13 invited, 15 ended) stored and announced. */
    void notice(long threadId, int type, String number) {
        Message m = new Message();
        m.type = type;
        m.peerNumber = number;
        m.status = 4;
        m.read = 1;
        Message stored = store().store(threadId, 2, m);
        store().broadcastMemberChange(threadId, stored);
    }

    public void exitGroup(String groupId, boolean clear, long threadId) {
        store().updateThread(threadId, "invalid_state", 0);
    }

    public void dismissGroup(String groupId, boolean clear) {
        long threadId = store().threadIdOf("group_id", groupId);
        store().updateThread(threadId, "invalid_state", 0);
        notice(threadId, 15, store().getOwnAddress());
    }

    public void leaveGroup(String groupId) {
    }

    public void clearGroupChatHistory(String groupId, long threadId) {
        store().deleteThreadMessages(threadId);
    }

    public void modifyGroupMyDispName(String groupId, String name) {
    }

    public void modifyGroupSubject(String groupId, String subject) {
        updateGroupSubject(groupId, subject);
    }

    public void updateGroupSubject(String groupId, String subject) {
        store().updateThread(store().threadIdOf("group_id", groupId), "subject", subject);
    }

    public void registerActiveGroup(String groupId) {
    }

    public void removeActiveGroup(String groupId) {
    }

    public void sendGroupComposingStatus(String groupId) {
    }

    public void transferChairRight(String groupId, Participant chairman) {
        store().updateThread(store().threadIdOf("group_id", groupId), "chairman", chairman.number);
    }

    private long send(String groupId, Message m, boolean failed) {
        GroupConversation group = group(groupId);
        if (group == null) {
            return -1;
        }
        Message sent = store().send(group, m, failed);
        return sent.keyId;
    }

    private long sendText(String groupId, String content, boolean failed) {
        TextMessage m = new TextMessage();
        m.type = 1;
        m.body = content;
        return send(groupId, m, failed);
    }

    public long sendGroupTextMessage(String groupId, String content, Intent intent) {
        return sendText(groupId, content, false);
    }

    public long sendGroupTextMessageAsFail(String groupId, String content) {
        return sendText(groupId, content, true);
    }

    public long sendGroupTextMessageExt(String groupId, String chatUri, String content, Intent intent) {
        return sendText(groupId, content, false);
    }

    public long sendGroupLocationMessage(String groupId, String url, int id) {
        LocationMessage m = new LocationMessage();
        m.type = 3;
        m.body = url;
        return send(groupId, m, false);
    }

    public long sendGroupLocationMessageAsFail(String groupId, String url) {
        LocationMessage m = new LocationMessage();
        m.type = 3;
        m.body = url;
        return send(groupId, m, true);
    }

    private long file(String groupId, FileMessage m, int type, String file, String preview, int duration, boolean failed) {
        m.type = type;
        m.fileName = file;
        m.previewFile = preview;
        m.duration = duration;
        m.fileTotalSize = new java.io.File(file).length();
        MessageManager.withPreview(m);
        return send(groupId, m, failed);
    }

    private FileTransferSession session(long id) {
        return id < 0 ? null : new FileTransferSession(id);
    }

    public FileTransferSession transferGroupFile(String groupId, String file, int id, String preview, int duration) {
        return session(file(groupId, new FileMessage(), 4, file, preview, duration, false));
    }

    public long transferGroupFileAsFail(String groupId, String file, String preview) {
        return file(groupId, new FileMessage(), 4, file, preview, 0, true);
    }

    public FileTransferSession transferGroupImageFile(String groupId, String file, int id, String preview) {
        return session(file(groupId, new ImageMessage(), 5, file, preview, 0, false));
    }

    public long transferGroupImageFileAsFail(String groupId, String file) {
        return file(groupId, new ImageMessage(), 5, file, null, 0, true);
    }

    public FileTransferSession transferGroupLocationFile(String groupId, String json, int id, int kind) {
        return null;
    }

    public FileTransferSession transferGroupPttFile(String groupId, String file, int duration, int id) {
        return session(file(groupId, new VoiceMessage(), 6, file, null, duration, false));
    }

    public long transferGroupPttFileAsFail(String groupId, String file, int duration) {
        return file(groupId, new VoiceMessage(), 6, file, null, duration, true);
    }

    public FileTransferSession transferGroupVcardFile(String groupId, String file, int id, Object extra) {
        VcardMessage m = new VcardMessage();
        MessageManager.readVcard(m, file);
        return session(file(groupId, m, 8, file, null, 0, false));
    }

    public long transferGroupVcardFileAsFail(String groupId, String file, Object extra) {
        VcardMessage m = new VcardMessage();
        MessageManager.readVcard(m, file);
        return file(groupId, m, 8, file, null, 0, true);
    }

    public FileTransferSession transferGroupVideoFile(String groupId, String file, int id, String preview) {
        return session(file(groupId, new VideoMessage(), 7, file, preview, MessageManager.mediaDuration(file), false));
    }

    public long transferGroupVideoFileAsFail(String groupId, String file) {
        return file(groupId, new VideoMessage(), 7, file, null, 0, true);
    }
}
