/*
 * Stand-in for the vendor RCS SDK's message store (com.huawei.rcs.message.MessageManager): the
 * stand-in's own SQLite database "rcs_stub_messages.db" holding threads (conversations), their
 * members and messages. It sends the SDK's local broadcasts with the Serializable "message":
 * "com.huawei.rcs.message.EVENT_MESSAGE_STATUS_CHANGED", "...EVENT_MESSAGE_PROGRESS_CHANGED",
 * "...EVENT_MESSAGE_INCOMING", "...EVENT_GROUP_MEMBER_CHANGE" (plus "group_id" and "count").
 * Outgoing messages go to MessagingPeer, the stand-in's network side.
 */
package com.huawei.rcs.message;

import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.media.MediaMetadataRetriever;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.content.LocalBroadcastManager;

import com.huawei.rcs.login.LoginApi;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class MessageManager {
    static final String EVENT_INCOMING = "com.huawei.rcs.message.EVENT_MESSAGE_INCOMING";
    static final String EVENT_STATUS = "com.huawei.rcs.message.EVENT_MESSAGE_STATUS_CHANGED";
    static final String EVENT_PROGRESS = "com.huawei.rcs.message.EVENT_MESSAGE_PROGRESS_CHANGED";
    static final String EVENT_MEMBER = "com.huawei.rcs.message.EVENT_GROUP_MEMBER_CHANGE";

    private static MessageManager instance;
    private final Helper helper;
    private final Context context;
    final Handler handler = new Handler(Looper.getMainLooper());

    private static class Helper extends SQLiteOpenHelper {
        Helper(Context context) {
            super(context, "rcs_stub_messages.db", null, 1);
        }

        @Override
        public void onCreate(SQLiteDatabase db) {
            db.execSQL("CREATE TABLE threads (_id INTEGER PRIMARY KEY AUTOINCREMENT, kind INTEGER, number TEXT,"
                    + " group_id TEXT, subject TEXT, chat_uri TEXT, global_group_id TEXT, chairman TEXT, owner TEXT,"
                    + " draft TEXT, top INTEGER DEFAULT 0, contact_saved INTEGER DEFAULT 0, visible INTEGER DEFAULT 1,"
                    + " invalid_state INTEGER DEFAULT 1, date INTEGER)");
            db.execSQL("CREATE TABLE members (thread_id INTEGER, number TEXT, name TEXT)");
            db.execSQL("CREATE TABLE messages (_id INTEGER PRIMARY KEY AUTOINCREMENT, thread_id INTEGER, type INTEGER,"
                    + " chat_type INTEGER, status INTEGER, sender INTEGER, body TEXT, peer_number TEXT, peer_name TEXT,"
                    + " date INTEGER, read INTEGER DEFAULT 0, file_path TEXT, source_path TEXT, total INTEGER DEFAULT 0,"
                    + " cur INTEGER DEFAULT 0, preview TEXT, duration INTEGER DEFAULT 0, name TEXT, number TEXT,"
                    + " lat REAL, lng REAL, title TEXT, subtitle TEXT, params TEXT, service_kind INTEGER DEFAULT 0,"
                    + " displayed INTEGER DEFAULT 0)");
        }

        @Override
        public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        }
    }

    private MessageManager(Context context) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        this.helper = new Helper(this.context);
    }

    public static synchronized MessageManager getInstance() {
        Context ctx = MessagingApi.getContext();
        if (instance == null || (ctx != null && instance.context != ctx.getApplicationContext() && instance.context != ctx)) {
            instance = new MessageManager(ctx);
        }
        return instance;
    }

    SQLiteDatabase db() {
        return helper.getWritableDatabase();
    }

    // ---- threads ----

    Conversation getOrCreateThread(int kind, String number) {
        Conversation found = findThread(kind, number);
        if (found != null) {
            return found;
        }
        ContentValues values = new ContentValues();
        values.put("kind", kind);
        values.put("number", number);
        values.put("date", System.currentTimeMillis());
        long id = db().insert("threads", null, values);
        if (kind == 1) {
            addMember(id, number, null);
        }
        return loadThread(id);
    }

    private Conversation findThread(int kind, String number) {
        Cursor c = db().query("threads", new String[] {"_id", "number"}, "kind = ?", new String[] {String.valueOf(kind)},
                null, null, null);
        try {
            while (c.moveToNext()) {
                if (sameNumber(c.getString(1), number)) {
                    return loadThread(c.getLong(0));
                }
            }
        } finally {
            c.close();
        }
        return null;
    }

    static boolean sameNumber(String a, String b) {
        if (a == null || b == null) {
            return false;
        }
        String x = digits(a);
        String y = digits(b);
        if (x.length() == 0 || y.length() == 0) {
            return a.equals(b);
        }
        int n = Math.min(11, Math.min(x.length(), y.length()));
        return x.substring(x.length() - n).equals(y.substring(y.length() - n));
    }

    private static String digits(String s) {
        String number = new com.huawei.rcs.common.PeerInfo(null, s).getNumber();
        StringBuilder sb = new StringBuilder();
        for (char ch : number.toCharArray()) {
            if (Character.isDigit(ch)) {
                sb.append(ch);
            }
        }
        return sb.toString();
    }

    Conversation loadThread(long id) {
        Cursor c = db().rawQuery("SELECT kind, number, group_id, subject, chat_uri, global_group_id, chairman, owner,"
                + " contact_saved, visible, invalid_state FROM threads WHERE _id = ?", new String[] {String.valueOf(id)});
        try {
            if (!c.moveToFirst()) {
                return null;
            }
            int kind = c.getInt(0);
            Conversation conversation;
            if (kind == 2) {
                GroupConversation group = new GroupConversation(c.getString(2), c.getString(3), c.getString(5),
                        c.getString(4), null, 0, 0, id, c.getInt(10), c.getInt(8), c.getInt(9), 0);
                group.setChairMan(c.getString(6));
                group.setOwnerAddr(c.getString(7));
                group.setServerSubject(c.getString(3));
                group.setMemberCount(GroupChatDao.getMembers(id).size());
                group.address = c.getString(4);
                conversation = group;
            } else if (kind == 3) {
                conversation = new MassConversation();
                conversation.address = c.getString(1);
            } else if (kind == 4) {
                conversation = new CustomConversation();
                conversation.address = c.getString(1);
            } else {
                conversation = new MessageConversation();
                conversation.address = c.getString(1);
            }
            conversation.keyId = id;
            conversation.threadId = id;
            conversation.lastMessage = getLastMessage(id);
            conversation.unreadCount = countUnread(id);
            return conversation;
        } finally {
            c.close();
        }
    }

    /** Every visible thread, top ones first, then newest activity first. */
    List<Conversation> allThreads() {
        List<Conversation> list = new ArrayList<Conversation>();
        Cursor c = db().rawQuery("SELECT t._id FROM threads t WHERE t.visible = 1 AND (t.kind IN (2, 4)"
                + " OR EXISTS (SELECT 1 FROM messages m WHERE m.thread_id = t._id))"
                + " ORDER BY t.top DESC, COALESCE((SELECT MAX(date) FROM messages m WHERE m.thread_id = t._id), t.date) DESC", null);
        try {
            while (c.moveToNext()) {
                list.add(loadThread(c.getLong(0)));
            }
        } finally {
            c.close();
        }
        return list;
    }

    MassConversation createMassThread(List<String> numbers) {
        StringBuilder joined = new StringBuilder();
        for (String number : numbers) {
            joined.append(joined.length() > 0 ? ";" : "").append(number);
        }
        ContentValues values = new ContentValues();
        values.put("kind", 3);
        values.put("number", joined.toString());
        values.put("date", System.currentTimeMillis());
        long id = db().insert("threads", null, values);
        for (String number : numbers) {
            addMember(id, number, null);
        }
        return (MassConversation) loadThread(id);
    }

    long createGroupThread(String groupId, String subject, List<Participant> members) {
        ContentValues values = new ContentValues();
        values.put("kind", 2);
        values.put("group_id", groupId);
        values.put("subject", subject);
        values.put("chat_uri", "sip:" + groupId + "@group");
        values.put("global_group_id", groupId);
        values.put("chairman", getOwnAddress());
        values.put("owner", getOwnAddress());
        values.put("date", System.currentTimeMillis());
        long id = db().insert("threads", null, values);
        for (Participant p : members) {
            addMember(id, p.number, p.name);
        }
        return id;
    }

    void addMember(long threadId, String number, String name) {
        ContentValues values = new ContentValues();
        values.put("thread_id", threadId);
        values.put("number", number);
        values.put("name", name);
        db().insert("members", null, values);
    }

    void removeMember(long threadId, String number) {
        for (String member : GroupChatDao.getMembers(threadId)) {
            if (sameNumber(member, number)) {
                db().delete("members", "thread_id = ? AND number = ?", new String[] {String.valueOf(threadId), member});
            }
        }
    }

    long threadIdOf(String column, String value) {
        Cursor c = db().rawQuery("SELECT _id FROM threads WHERE " + column + " = ?", new String[] {value == null ? "" : value});
        try {
            return c.moveToFirst() ? c.getLong(0) : -1;
        } finally {
            c.close();
        }
    }

    String threadString(long threadId, String column) {
        Cursor c = db().rawQuery("SELECT " + column + " FROM threads WHERE _id = ?", new String[] {String.valueOf(threadId)});
        try {
            return c.moveToFirst() ? c.getString(0) : null;
        } finally {
            c.close();
        }
    }

    void updateThread(long threadId, String column, Object value) {
        ContentValues values = new ContentValues();
        if (value == null) {
            values.putNull(column);
        } else if (value instanceof Integer) {
            values.put(column, (Integer) value);
        } else {
            values.put(column, value.toString());
        }
        db().update("threads", values, "_id = ?", new String[] {String.valueOf(threadId)});
    }

    String getDraft(long threadId) {
        return threadString(threadId, "draft");
    }

    void setDraft(long threadId, String draft) {
        updateThread(threadId, "draft", draft);
    }

    boolean isTop(long threadId) {
        return "1".equals(threadString(threadId, "top"));
    }

    void setTop(long threadId, boolean top) {
        updateThread(threadId, "top", top ? 1 : 0);
    }

    public boolean updateSavedToContact(long threadId, int saved) {
        updateThread(threadId, "contact_saved", saved);
        return true;
    }

    public boolean updateListVisibility(long threadId, int visible) {
        updateThread(threadId, "visible", visible);
        return true;
    }

    void deleteThread(long threadId) {
        String[] args = {String.valueOf(threadId)};
        db().delete("messages", "thread_id = ?", args);
        db().delete("members", "thread_id = ?", args);
        db().delete("threads", "_id = ?", args);
    }

    int deleteThreadMessages(long threadId) {
        return db().delete("messages", "thread_id = ?", new String[] {String.valueOf(threadId)});
    }

    public String getOwnAddress() {
        return LoginApi.getCurUserName();
    }

    public ThreadInfo getThreadInfo(String groupId) {
        long id = threadIdOf("group_id", groupId);
        return id < 0 ? null : new ThreadInfo(id);
    }

    public String getChatUriByConversationId(long threadId) {
        return threadString(threadId, "chat_uri");
    }

    // ---- messages ----

    private static final String COLUMNS = "_id, thread_id, type, chat_type, status, sender, body, peer_number, peer_name,"
            + " date, read, file_path, total, cur, preview, duration, name, number, lat, lng, title, subtitle, params,"
            + " service_kind";

    static Message fromCursor(Cursor c) {
        int type = c.getInt(2);
        Message m;
        switch (type) {
            case 3:
                LocationMessage location = new LocationMessage();
                location.latitude = c.getDouble(18);
                location.longitude = c.getDouble(19);
                location.title = c.getString(20);
                location.subTitle = c.getString(21);
                m = location;
                break;
            case 4:
                m = new FileMessage();
                break;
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
                VcardMessage vcard = new VcardMessage();
                vcard.name = c.getString(16);
                vcard.number = c.getString(17);
                m = vcard;
                break;
            default:
                m = new TextMessage();
                break;
        }
        if (m instanceof FileMessage) {
            FileMessage f = (FileMessage) m;
            f.fileName = c.getString(11);
            f.fileTotalSize = c.getLong(12);
            f.fileCurSize = c.getLong(13);
            f.previewFile = c.getString(14);
            f.duration = c.getInt(15);
        }
        if (m instanceof TextMessage) {
            String params = c.getString(22);
            if (params != null) {
                for (String pair : params.split("\n")) {
                    int eq = pair.indexOf('=');
                    if (eq > 0) {
                        ((TextMessage) m).textParams.put(pair.substring(0, eq), pair.substring(eq + 1));
                    }
                }
            }
            ((TextMessage) m).serviceKind = c.getInt(23);
        }
        m.keyId = c.getLong(0);
        m.conversationId = c.getLong(1);
        m.type = type;
        m.chatType = c.getInt(3);
        m.status = c.getInt(4);
        m.sender = c.getInt(5) == 1;
        m.body = c.getString(6);
        m.peerNumber = c.getString(7);
        m.peerName = c.getString(8);
        m.dateTime = c.getLong(9);
        m.read = c.getInt(10);
        m.globalId = String.valueOf(m.keyId);
        return m;
    }

    List<Message> query(String where, String[] args, String order, String limit) {
        List<Message> list = new ArrayList<Message>();
        Cursor c = db().rawQuery("SELECT " + COLUMNS + " FROM messages WHERE " + where + " ORDER BY " + order
                + (limit != null ? " LIMIT " + limit : ""), args);
        try {
            while (c.moveToNext()) {
                list.add(fromCursor(c));
            }
        } finally {
            c.close();
        }
        return list;
    }

    Message getMessageById(long keyId) {
        List<Message> list = query("_id = ?", new String[] {String.valueOf(keyId)}, "_id", null);
        return list.isEmpty() ? null : list.get(0);
    }

    public Message getMessage(long keyId, int chatType) {
        return getMessageById(keyId);
    }

    public FileMessage getFileMessage(long keyId) {
        Message m = getMessageById(keyId);
        return m instanceof FileMessage ? (FileMessage) m : null;
    }

    public Message getLocationMessage(long keyId) {
        return getMessageById(keyId);
    }

    Message getLastMessage(long threadId) {
        List<Message> list = query("thread_id = ?", new String[] {String.valueOf(threadId)}, "date DESC, _id DESC", "1");
        return list.isEmpty() ? null : list.get(0);
    }

    int countUnread(long threadId) {
        Cursor c = db().rawQuery("SELECT COUNT(*) FROM messages WHERE thread_id = ? AND sender = 0 AND read = 0",
                new String[] {String.valueOf(threadId)});
        try {
            return c.moveToFirst() ? c.getInt(0) : 0;
        } finally {
            c.close();
        }
    }

    /**
     * The newest count messages (all with count < 0) older than startKeyId (all with
     * startKeyId < 0), oldest first; newest first when reverse.
     */
    public static List queryThreadMessages(long threadId, int chatType, long startKeyId, int count, boolean reverse) {
        List<Message> list = getInstance().query("thread_id = ? AND _id < ?",
                new String[] {String.valueOf(threadId), String.valueOf(startKeyId < 0 ? Long.MAX_VALUE : startKeyId)},
                "date DESC, _id DESC", count < 0 ? null : String.valueOf(count));
        if (!reverse) {
            Collections.reverse(list);
        }
        return list;
    }

    public static List queryGroupMessages(String chatUri, long startKeyId, int count, boolean reverse) {
        return queryThreadMessages(getInstance().threadIdOf("chat_uri", chatUri), 2, startKeyId, count, reverse);
    }

    public static long queryThreadId(String address) {
        return getInstance().threadIdOf("chat_uri", address);
    }

    public static long getConversationIdByMsgId(long keyId) {
        Message m = getInstance().getMessageById(keyId);
        return m == null ? -1 : m.conversationId;
    }

    public static List getMessagesByConversationId(long threadId) {
        return queryThreadMessages(threadId, 1, -1, -1, false);
    }

    /** Messages of the thread whose text holds key, older than startMessage, pageSize at most. */
    public static List searchMessages(long threadId, String key, ArrayList results, Message startMessage, int pageSize) {
        List<Message> found = getInstance().query("thread_id = ? AND body LIKE ? AND _id < ?",
                new String[] {String.valueOf(threadId), "%" + key + "%",
                    String.valueOf(startMessage == null ? Long.MAX_VALUE : startMessage.getKeyId())},
                "_id DESC", pageSize > 0 ? String.valueOf(pageSize) : null);
        if (results != null) {
            results.addAll(found);
        }
        return found;
    }

    void markMessageRead(long keyId) {
        ContentValues values = new ContentValues();
        values.put("read", 1);
        db().update("messages", values, "_id = ?", new String[] {String.valueOf(keyId)});
    }

    void markThreadRead(long threadId) {
        ContentValues values = new ContentValues();
        values.put("read", 1);
        db().update("messages", values, "thread_id = ? AND type NOT IN (4, 6, 7)", new String[] {String.valueOf(threadId)});
    }

    public void markDisplayed(long keyId) {
        ContentValues values = new ContentValues();
        values.put("displayed", 1);
        db().update("messages", values, "_id = ?", new String[] {String.valueOf(keyId)});
    }

    void deleteMessage(long keyId) {
        db().delete("messages", "_id = ?", new String[] {String.valueOf(keyId)});
    }

    /** Stores a message of the thread and returns it read back. */
    long insert(long threadId, int chatType, Message m) {
        ContentValues v = new ContentValues();
        v.put("thread_id", threadId);
        v.put("type", m.type);
        v.put("chat_type", chatType);
        v.put("status", m.status);
        v.put("sender", m.sender ? 1 : 0);
        v.put("body", m.body);
        v.put("peer_number", m.peerNumber);
        v.put("peer_name", m.peerName);
        v.put("date", m.dateTime > 0 ? m.dateTime : System.currentTimeMillis());
        v.put("read", m.sender ? 1 : m.read);
        if (m instanceof FileMessage) {
            FileMessage f = (FileMessage) m;
            v.put("file_path", f.fileName);
            v.put("source_path", f.fileName);
            v.put("total", f.fileTotalSize);
            v.put("cur", f.fileCurSize);
            v.put("preview", f.previewFile);
            v.put("duration", f.duration);
        }
        if (m instanceof VcardMessage) {
            v.put("name", ((VcardMessage) m).name);
            v.put("number", ((VcardMessage) m).number);
        }
        if (m instanceof LocationMessage) {
            LocationMessage l = (LocationMessage) m;
            v.put("lat", l.latitude);
            v.put("lng", l.longitude);
            v.put("title", l.title);
            v.put("subtitle", l.subTitle);
        }
        if (m instanceof TextMessage) {
            StringBuilder params = new StringBuilder();
            for (java.util.Map.Entry<String, String> e : ((TextMessage) m).textParams.entrySet()) {
                params.append(e.getKey()).append('=').append(e.getValue()).append('\n');
            }
            v.put("params", params.toString());
            v.put("service_kind", ((TextMessage) m).serviceKind);
        }
        return db().insert("messages", null, v);
    }

    void updateStatus(long keyId, int status, long cur) {
        ContentValues values = new ContentValues();
        values.put("status", status);
        if (cur >= 0) {
            values.put("cur", cur);
        }
        db().update("messages", values, "_id = ?", new String[] {String.valueOf(keyId)});
    }

    /**
     * An outgoing message: stored with status 32 and returned; the network side (MessagingPeer)
     * then takes it and the status change (16 sent or 64 failed) is broadcast. A failed send is
     * stored with 64 at once.
     */
    Message send(Conversation conversation, Message m, boolean failed) {
        m.sender = true;
        m.chatType = conversation.getChatType();
        m.status = failed ? 64 : 32;
        m.peerNumber = conversation.isGroup() ? getOwnAddress() : conversation.getNumber();
        m.dateTime = System.currentTimeMillis();
        long id = insert(conversation.threadId, m.chatType, m);
        updateThread(conversation.threadId, "visible", 1);
        Message stored = getMessageById(id);
        if (!failed) {
            deliver(stored, conversation.getMembers());
        }
        return stored;
    }

    /** Sends a stored message again, to the members of its thread. */
    void resend(Message m) {
        updateStatus(m.keyId, 32, 0);
        Conversation conversation = loadThread(m.conversationId);
        Message stored = getMessageById(m.keyId);
        broadcast(EVENT_STATUS, stored);
        deliver(stored, conversation == null ? new ArrayList<String>() : conversation.getMembers());
    }

    private void deliver(final Message m, final List recipients) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                boolean reachable = !recipients.isEmpty();
                for (Object number : recipients) {
                    reachable &= MessagingPeer.isReachable((String) number);
                }
                if (m instanceof FileMessage && reachable) {
                    long total = ((FileMessage) m).fileTotalSize;
                    updateStatus(m.keyId, 32, total / 2);
                    broadcast(EVENT_PROGRESS, getMessageById(m.keyId));
                    updateStatus(m.keyId, 32, total);
                    broadcast(EVENT_PROGRESS, getMessageById(m.keyId));
                }
                updateStatus(m.keyId, reachable ? 16 : 64, -1);
                Message now = getMessageById(m.keyId);
                broadcast(EVENT_STATUS, now);
                if (reachable) {
                    MessagingPeer.onSent(now);
                }
            }
        });
    }

    /** An incoming message from the network, stored in its thread and announced. */
    Message receive(long threadId, int chatType, Message m) {
        Message stored = store(threadId, chatType, m);
        broadcast(EVENT_INCOMING, stored);
        return stored;
    }

    /** Stores a message that came from the network (or a group notice) in its thread. */
    Message store(long threadId, int chatType, Message m) {
        m.sender = false;
        m.chatType = chatType;
        m.dateTime = System.currentTimeMillis();
        long id = insert(threadId, chatType, m);
        updateThread(threadId, "visible", 1);
        return getMessageById(id);
    }

    /** Accepting a received file copies it into the store's folder, with progress, then 4. */
    void acceptFile(FileMessage m) {
        if (m.sender || (m.status != 2 && m.status != 64)) {
            return;
        }
        String source = sourcePath(m.keyId);
        File dir = new File(context.getFilesDir(), "rcs_stub_files");
        dir.mkdirs();
        File target = new File(dir, m.keyId + "_" + (source == null ? "file" : new File(source).getName()));
        updateStatus(m.keyId, 32, 0);
        broadcast(EVENT_STATUS, getMessageById(m.keyId));
        boolean ok = source != null && copy(new File(source), target);
        if (ok) {
            ContentValues values = new ContentValues();
            values.put("file_path", target.getAbsolutePath());
            db().update("messages", values, "_id = ?", new String[] {String.valueOf(m.keyId)});
            updateStatus(m.keyId, 32, target.length());
            broadcast(EVENT_PROGRESS, getMessageById(m.keyId));
        }
        updateStatus(m.keyId, ok ? 4 : 64, -1);
        Message now = getMessageById(m.keyId);
        m.status = now.status;
        m.fileName = ((FileMessage) now).fileName;
        broadcast(EVENT_STATUS, now);
    }

    void rejectFile(FileMessage m) {
        updateStatus(m.keyId, 64, -1);
        m.status = 64;
        broadcast(EVENT_STATUS, getMessageById(m.keyId));
    }

    void cancelFile(FileMessage m) {
        if (m.status != 32 && m.status != 2) {
            return;
        }
        updateStatus(m.keyId, 64, -1);
        m.status = 64;
        broadcast(EVENT_STATUS, getMessageById(m.keyId));
    }

    private String sourcePath(long keyId) {
        Cursor c = db().rawQuery("SELECT source_path FROM messages WHERE _id = ?", new String[] {String.valueOf(keyId)});
        try {
            return c.moveToFirst() ? c.getString(0) : null;
        } finally {
            c.close();
        }
    }

    static boolean copy(File from, File to) {
        try {
            InputStream in = new FileInputStream(from);
            OutputStream out = new FileOutputStream(to);
            try {
                byte[] buffer = new byte[8192];
                int n;
                while ((n = in.read(buffer)) > 0) {
                    out.write(buffer, 0, n);
                }
            } finally {
                in.close();
                out.close();
            }
            return true;
        } catch (java.io.IOException e) {
            return false;
        }
    }

    void broadcast(String action, Message m) {
        Intent intent = new Intent(action);
        intent.putExtra("message", m);
        LocalBroadcastManager.getInstance(context).sendBroadcast(intent);
    }

    void broadcastMemberChange(long threadId, Message notice) {
        Intent intent = new Intent(EVENT_MEMBER);
        intent.putExtra("group_id", threadString(threadId, "group_id"));
        intent.putExtra("count", GroupChatDao.getMembers(threadId).size());
        intent.putExtra("message", notice);
        LocalBroadcastManager.getInstance(context).sendBroadcast(intent);
    }

    public long addGroupTextMessage(long threadId, String body, String peer, int status, int type, int serviceKind, int read) {
        TextMessage m = new TextMessage();
        m.type = 1;
        m.body = body;
        m.sender = true;
        m.status = status < 0 ? 32 : status;
        m.serviceKind = serviceKind;
        m.peerNumber = peer != null ? peer : getOwnAddress();
        return insert(threadId, 2, m);
    }

    /**
     * An image without a preview is its own preview; a video gets its first frame as preview
     * (written beside the video) when the frame can be read.
     */
    static void withPreview(FileMessage m) {
        if (m.previewFile != null || m.fileName == null) {
            return;
        }
        if (m.type == 5) {
            m.previewFile = m.fileName;
        } else if (m.type == 7) {
            MediaMetadataRetriever retriever = new MediaMetadataRetriever();
            try {
                retriever.setDataSource(m.fileName);
                android.graphics.Bitmap frame = retriever.getFrameAtTime();
                if (frame != null) {
                    File preview = new File(m.fileName + ".preview.png");
                    OutputStream out = new FileOutputStream(preview);
                    frame.compress(android.graphics.Bitmap.CompressFormat.PNG, 90, out);
                    out.close();
                    m.previewFile = preview.getAbsolutePath();
                }
            } catch (RuntimeException | java.io.IOException e) {
                // no frame: the video has no preview
            } finally {
                try {
                    retriever.release();
                } catch (Exception e) {
                    // nothing to release
                }
            }
        }
    }

    /** Length in seconds of an audio or video file, 0 when it cannot be read. */
    static int mediaDuration(String file) {
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            retriever.setDataSource(file);
            String ms = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
            return ms == null ? 0 : (int) (Long.parseLong(ms) / 1000);
        } catch (RuntimeException e) {
            return 0;
        } finally {
            try {
                retriever.release();
            } catch (Exception e) {
                // nothing to release
            }
        }
    }

    /** Reads FN and the first TEL of a vCard file into the message. */
    static void readVcard(VcardMessage message, String file) {
        if (file == null) {
            return;
        }
        try {
            BufferedReader reader = new BufferedReader(new FileReader(file));
            try {
                String line;
                while ((line = reader.readLine()) != null) {
                    int colon = line.indexOf(':');
                    if (colon < 0) {
                        continue;
                    }
                    String key = line.substring(0, colon).toUpperCase();
                    String value = line.substring(colon + 1).trim();
                    if (key.equals("FN") || key.startsWith("FN;")) {
                        message.name = value;
                    } else if ((key.equals("TEL") || key.startsWith("TEL;")) && message.number == null) {
                        message.number = value;
                    }
                }
            } finally {
                reader.close();
            }
        } catch (java.io.IOException e) {
            // an unreadable card keeps no name and number
        }
    }
}
