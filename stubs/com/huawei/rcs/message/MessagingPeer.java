/*
 * The network side of the messaging stand-in (no vendor counterpart): it takes what the app sends
 * and delivers what other users send, the way the IM server would, for tests and tries. An
 * incoming message is stored by MessageManager and announced with the local broadcast
 * "com.huawei.rcs.message.EVENT_MESSAGE_INCOMING" (Serializable "message").
 */
package com.huawei.rcs.message;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public final class MessagingPeer {
    private static final Set<String> unreachable = new HashSet<String>();
    private static final List<Message> sent = new ArrayList<Message>();

    private MessagingPeer() {
    }

    /** Makes sends to this number fail (status 64) until set reachable again. */
    public static synchronized void setReachable(String number, boolean reachable) {
        if (reachable) {
            unreachable.remove(number);
        } else {
            unreachable.add(number);
        }
    }

    static synchronized boolean isReachable(String number) {
        for (String n : unreachable) {
            if (MessageManager.sameNumber(n, number)) {
                return false;
            }
        }
        return true;
    }

    static synchronized void onSent(Message message) {
        sent.add(message);
    }

    /** What reached the network, oldest first. */
    public static synchronized List<Message> getSentMessages() {
        return new ArrayList<Message>(sent);
    }

    public static synchronized void reset() {
        sent.clear();
        unreachable.clear();
    }

    private static long thread(String from) {
        return MessageManager.getInstance().getOrCreateThread(1, from).getThreadId();
    }

    /** A text from this number. */
    public static TextMessage receiveText(String from, String body) {
        TextMessage m = new TextMessage();
        m.type = 1;
        m.body = body;
        m.status = 4;
        m.peerNumber = from;
        return (TextMessage) MessageManager.getInstance().receive(thread(from), 1, m);
    }

    /**
     * A file from this number: type 4 file, 5 image, 6 voice, 7 video, 8 vCard. Files, images and
     * video wait with status 2 for accept(); voice and vCards arrive whole (status 4).
     */
    public static FileMessage receiveFile(String from, int type, String path, int duration) {
        return receiveFile(from, type, path, duration, null);
    }

    /** A file with the preview picture its sender attached (images preview themselves). */
    public static FileMessage receiveFile(String from, int type, String path, int duration, String preview) {
        FileMessage m = fileMessage(from, type, path, duration);
        m.previewFile = preview;
        MessageManager.withPreview(m);
        return (FileMessage) MessageManager.getInstance().receive(thread(from), 1, m);
    }

    /** A text to the group groupId from this member. */
    public static TextMessage receiveGroupText(String groupId, String from, String body) {
        TextMessage m = new TextMessage();
        m.type = 1;
        m.body = body;
        m.status = 4;
        m.peerNumber = from;
        return (TextMessage) MessageManager.getInstance().receive(GroupChatDao.getThreadIdByGroupId(null, groupId), 2, m);
    }

    /** A new member joins the group, announced with EVENT_GROUP_MEMBER_CHANGE. */
    public static void joinGroup(String groupId, String number) {
        List<Participant> members = new ArrayList<Participant>();
        members.add(new Participant(null, number));
        Messaging.getInstance().addParticipants(groupId, members);
    }

    private static FileMessage fileMessage(String from, int type, String path, int duration) {
        FileMessage m;
        switch (type) {
            case 5:
                m = new ImageMessage();
                break;
            case 6:
                m = new VoiceMessage();
                break;
            case 7:
                m = new VideoMessage();
                break;
            case 8:
                m = new VcardMessage();
                MessageManager.readVcard((VcardMessage) m, path);
                break;
            default:
                m = new FileMessage();
                break;
        }
        m.type = type;
        m.fileName = path;
        m.fileTotalSize = new java.io.File(path).length();
        m.duration = duration;
        m.peerNumber = from;
        m.status = (type == 6 || type == 8) ? 4 : 2;
        m.fileCurSize = m.status == 4 ? m.fileTotalSize : 0;
        return m;
    }
}
