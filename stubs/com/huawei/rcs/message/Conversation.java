/*
 * Stand-in for the vendor RCS SDK's conversation (com.huawei.rcs.message.Conversation): a thread
 * of the stand-in's SQLite store (MessageManager). Sends store the message at once with status 32
 * and return it; the store then broadcasts the status change (and, for files, the progress).
 * conversationType: 1 one-to-one, 2 group, 3 mass, 4 custom entry.
 */
package com.huawei.rcs.message;

import android.content.Intent;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class Conversation implements Serializable {
    private static final long serialVersionUID = 1L;

    protected long keyId;
    protected long threadId;
    protected int conversationType;
    protected Message lastMessage;
    protected int unreadCount;
    protected int readStatus;
    protected String address;

    protected Conversation() {
    }

    public long getKeyId() {
        return keyId;
    }

    public long getThreadId() {
        return threadId;
    }

    public int getExtType() {
        return conversationType;
    }

    /** 1 for a one-to-one chat, 2 for a group. */
    public int getChatType() {
        return conversationType == 2 ? 2 : 1;
    }

    public boolean isGroup() {
        return conversationType == 2;
    }

    public String getNumber() {
        return address;
    }

    public int getUnreadCount() {
        return MessageManager.getInstance().countUnread(threadId);
    }

    public Message getLastMsg() {
        Message last = MessageManager.getInstance().getLastMessage(threadId);
        return last != null ? last : lastMessage;
    }

    public List getMembers() {
        return GroupChatDao.getMembers(threadId);
    }

    public int getMemberCount() {
        return getMembers().size();
    }

    /** The newest count messages, oldest first. */
    public List<Message> getMessageList(int count) {
        return MessageManager.queryThreadMessages(threadId, getChatType(), -1, count, false);
    }

    /** Up to count messages older than the message with key startKeyId, oldest first. */
    public List<Message> getMessageList(long startKeyId, int count) {
        return MessageManager.queryThreadMessages(threadId, getChatType(), startKeyId, count, false);
    }

    public List<Message> getAllMessageList() {
        return MessageManager.queryThreadMessages(threadId, getChatType(), -1, -1, false);
    }

    public String getDraft() {
        return MessageManager.getInstance().getDraft(threadId);
    }

    public boolean saveDraft(String draft) {
        MessageManager.getInstance().setDraft(threadId, draft);
        return true;
    }

    public boolean removeDraft() {
        MessageManager.getInstance().setDraft(threadId, null);
        return true;
    }

    public void read() {
        GroupChatDao.markRead(null, threadId);
    }

    public void remove() {
        MessageCleaner.clearConversation(conversationType, threadId);
    }

    public int removeAllMessage() {
        return MessageManager.getInstance().deleteThreadMessages(threadId);
    }

    public boolean isTop() {
        return MessageManager.getInstance().isTop(threadId);
    }

    public void toggleTop() {
        MessageManager.getInstance().setTop(threadId, !isTop());
    }

    /** Location text is not parsed in the stand-in: every text goes out as text. */
    protected String getTextLocationJson(String content, Intent intent) {
        return null;
    }

    public TextMessage sendText(String content) {
        return sendText(content, null);
    }

    public TextMessage sendText(String content, Intent intent) {
        TextMessage message = new TextMessage();
        message.type = 1;
        message.body = content;
        if (intent != null && intent.getExtras() != null) {
            for (String key : intent.getExtras().keySet()) {
                Object value = intent.getExtras().get(key);
                if (value instanceof String) {
                    message.textParams.put(key, (String) value);
                }
            }
        }
        return (TextMessage) MessageManager.getInstance().send(this, message, false);
    }

    public LocationMessage sendLocation(double latitude, double longitude, String title, String subTitle) {
        LocationMessage message = new LocationMessage();
        message.type = 3;
        message.latitude = latitude;
        message.longitude = longitude;
        message.title = title;
        message.subTitle = subTitle;
        message.body = title;
        return (LocationMessage) MessageManager.getInstance().send(this, message, false);
    }

    public ImageMessage sendImage(String file) {
        return sendImage(file, null);
    }

    public ImageMessage sendImage(String file, String preview) {
        return (ImageMessage) sendFileKind(new ImageMessage(), 5, file, preview, 0, false);
    }

    public VideoMessage sendVideo(String file) {
        return sendVideo(file, null);
    }

    public VideoMessage sendVideo(String file, String preview) {
        return (VideoMessage) sendFileKind(new VideoMessage(), 7, file, preview, MessageManager.mediaDuration(file), false);
    }

    public VoiceMessage sendVoice(String file, int duration) {
        return (VoiceMessage) sendFileKind(new VoiceMessage(), 6, file, null, duration, false);
    }

    public VoiceMessage sendVoiceAsFailed(String file, int duration) {
        return (VoiceMessage) sendFileKind(new VoiceMessage(), 6, file, null, duration, true);
    }

    public VcardMessage sendVcard(String file) {
        VcardMessage message = new VcardMessage();
        MessageManager.readVcard(message, file);
        return (VcardMessage) sendFileKind(message, 8, file, null, 0, false);
    }

    public FileMessage sendFile(String file) {
        return sendFile(file, null);
    }

    public FileMessage sendFile(String file, String preview) {
        return sendFileKind(new FileMessage(), 4, file, preview, 0, false);
    }

    private FileMessage sendFileKind(FileMessage message, int type, String file, String preview, int duration, boolean failed) {
        if (file == null || file.length() == 0) {
            return null;
        }
        message.type = type;
        message.fileName = file;
        message.previewFile = preview;
        message.duration = duration;
        message.fileTotalSize = new java.io.File(file).length();
        MessageManager.withPreview(message);
        return (FileMessage) MessageManager.getInstance().send(this, message, failed);
    }

    static List<String> asList(String number) {
        List<String> list = new ArrayList<String>();
        if (number != null) {
            list.add(number);
        }
        return list;
    }
}
