/*
 * Stand-in for the vendor RCS SDK's group-chat table access (com.huawei.rcs.message.GroupChatDao),
 * over the stand-in's store (MessageManager). The first argument (a resolver) is unused.
 */
package com.huawei.rcs.message;

import android.database.Cursor;
import android.net.Uri;

import java.util.ArrayList;
import java.util.List;

public class GroupChatDao {
    public static final Uri MESSAGE_URI = Uri.parse("content://" + MessageConsts.authority + "/groupmessages");

    public static long getThreadIdByGroupId(Object resolver, String groupId) {
        return MessageManager.getInstance().threadIdOf("group_id", groupId);
    }

    public static long getThreadIdByUri(Object resolver, String uri) {
        return MessageManager.getInstance().threadIdOf("chat_uri", uri);
    }

    /** The member numbers of a thread. */
    public static List<String> getMembers(long threadId) {
        List<String> members = new ArrayList<String>();
        Cursor c = MessageManager.getInstance().db().rawQuery("SELECT number FROM members WHERE thread_id = ?",
                new String[] {String.valueOf(threadId)});
        try {
            while (c.moveToNext()) {
                members.add(c.getString(0));
            }
        } finally {
            c.close();
        }
        return members;
    }

    public static String findMember(long threadId, String number) {
        for (String member : getMembers(threadId)) {
            if (MessageManager.sameNumber(member, number)) {
                return member;
            }
        }
        return null;
    }

    public static TextMessage getDraft(Object resolver, long threadId) {
        String draft = MessageManager.getInstance().getDraft(threadId);
        if (draft == null) {
            return null;
        }
        TextMessage message = new TextMessage();
        message.keyId = threadId;
        message.conversationId = threadId;
        message.body = draft;
        message.type = 1;
        message.chatType = 2;
        return message;
    }

    public static void saveDraft(long threadId, String draft) {
        MessageManager.getInstance().setDraft(threadId, draft);
    }

    public static void deleteDraft(Object resolver, long threadId) {
        MessageManager.getInstance().setDraft(threadId, null);
    }

    public static void markRead(Object resolver, long threadId) {
        MessageManager.getInstance().markThreadRead(threadId);
    }
}
