/*
 * Stand-in for the vendor RCS SDK's messaging facade (com.huawei.rcs.message.MessagingApi):
 * conversations of the stand-in's SQLite store (MessageManager). Incoming messages are announced
 * by the local broadcast "com.huawei.rcs.message.EVENT_MESSAGE_INCOMING" (see MessagingPeer).
 */
package com.huawei.rcs.message;

import android.content.Context;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class MessagingApi {
    /** Largest file a group share takes, in bytes. */
    static final long MAX_SHARE_FILE_SIZE = 10L * 1024 * 1024;

    private static Context context;
    private static boolean allowSendDisplayStatus = true;

    public static void init(Context ctx) {
        context = ctx.getApplicationContext() != null ? ctx.getApplicationContext() : ctx;
    }

    public static Context getContext() {
        return context;
    }

    public static void setConfig(int module, int key, String value) {
    }

    public static void setAllowSendDisplayStatus(boolean allow) {
        allowSendDisplayStatus = allow;
    }

    public static List<Conversation> getAllConversations() {
        return MessageManager.getInstance().allThreads();
    }

    /** The newest count conversations. */
    public static List<Conversation> getConversations(int count) {
        List<Conversation> all = getAllConversations();
        return new ArrayList<Conversation>(all.subList(0, Math.min(count, all.size())));
    }

    /** Groups saved to the contacts. */
    public static List<GroupConversation> getGroupListInContact() {
        List<GroupConversation> groups = new ArrayList<GroupConversation>();
        for (Conversation conversation : getAllConversations()) {
            if (conversation instanceof GroupConversation && ((GroupConversation) conversation).isSavedToContact()) {
                groups.add((GroupConversation) conversation);
            }
        }
        return groups;
    }

    /** Adds the custom entry flagged so to the conversation list, once. */
    public static void insertCustomConversation(String flag, Object extra) {
        MessageManager.getInstance().getOrCreateThread(4, flag);
    }

    /** True when the file is missing, empty or too big to share. */
    public static boolean checGroupkShareFileError(String file, boolean image) {
        if (file == null) {
            return true;
        }
        File f = new File(file);
        return !f.isFile() || f.length() > MAX_SHARE_FILE_SIZE;
    }

    /** True when a preview is named but missing. */
    public static boolean checkPreviewFileSizeError(String preview) {
        return preview != null && !new File(preview).isFile();
    }

    public static boolean checkShareTimeError(String file) {
        return false;
    }
}
