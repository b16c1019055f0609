/*
 * Owns the message-centre database through one shared instance. Receivers insert rows here,
 * screens load them newest first and delete them by _id. Two cleanup methods cap each table at
 * MAX_COUNT rows and drop rows older than KEEP_TIME, which is 2,592,000,000 ms. Adding rows never
 * trims anything, so callers decide when to call the cleanup methods. Every public method is
 * synchronized on the instance, so receivers and screens never touch the database at the same
 * moment.
 */
package com.huawei.rcs.modules.more.custom.manager;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.huawei.rcs.modules.more.custom.database.ContentType;
import com.huawei.rcs.modules.more.custom.database.CstMsgDatabase;
import com.huawei.rcs.modules.more.custom.database.MessageRecord;
import com.huawei.rcs.modules.more.custom.database.MissedCall;

import java.util.ArrayList;
import java.util.List;

/**
 * 消息中心的存储：保存、读取和删除未接来电与系统消息，并清理过期和超量的记录
 */
public class MessageDeleter {

    /** 记录保留的天数 */
    private static final long KEEP_TIME = 30L * 24 * 60 * 60 * 1000;

    /** 每类记录保留的最多条数 */
    private static final int MAX_COUNT = 100;

    private static MessageDeleter instance;

    private final CstMsgDatabase database;

    private MessageDeleter(Context context) {
        // The application context keeps the singleton from pinning an activity.
        database = new CstMsgDatabase(context.getApplicationContext());
    }

    public static synchronized MessageDeleter getInstance(Context context) {
        if (instance == null) {
            instance = new MessageDeleter(context);
        }
        return instance;
    }

    /**
     * 保存一个未接来电（未读，次数1）
     */
    public synchronized void addMissedCall(String number, long time) {
        ContentValues values = new ContentValues();
        values.put("number", number);
        values.put("time", time);
        values.put("status", 0);
        values.put("count", 1);
        // The row id that insert returns is not used, so a failed insert goes unnoticed.
        database.getWritableDatabase().insert(CstMsgDatabase.TABLE_MISSED_CALL, null, values);
    }

    /**
     * 保存一条系统消息
     */
    public synchronized long addSystemMessage(String title, String content, ContentType type, long time) {
        ContentValues values = new ContentValues();
        values.put("title", title);
        values.put("content", content);
        // type must not be null; its name is what loadSystemMessages reads back with valueOf.
        values.put("content_type", type.name());
        values.put("time", time);
        // Returns the new row's _id, or -1 if SQLite could not insert it.
        return database.getWritableDatabase().insert(CstMsgDatabase.TABLE_SYSTEM_MESSAGE, null, values);
    }

    /**
     * 未接来电，最新的在前
     */
    public synchronized List<MissedCall> getMissedCalls() {
        List<MissedCall> list = new ArrayList<MissedCall>();
        // Newest first by time; rows with the same time come back in no set order.
        Cursor cursor = database.getReadableDatabase().query(CstMsgDatabase.TABLE_MISSED_CALL,
                new String[] {"_id", "number", "time", "status", "count"}, null, null, null, null, "time DESC");
        try {
            while (cursor.moveToNext()) {
                MissedCall call = new MissedCall();
                // Column indexes follow the projection order: 0 _id, 1 number, 2 time, 3 status, 4
                // count.
                call.setId(cursor.getLong(0));
                call.setNumber(cursor.getString(1));
                call.setTime(cursor.getLong(2));
                call.setStatus(cursor.getInt(3));
                call.setCount(cursor.getInt(4));
                list.add(call);
            }
        } finally {
            // Closed in finally so a failing read does not leak the cursor.
            cursor.close();
        }
        return list;
    }

    /**
     * 系统消息，最新的在前
     */
    public synchronized List<MessageRecord> loadSystemMessages() {
        List<MessageRecord> list = new ArrayList<MessageRecord>();
        Cursor cursor = database.getReadableDatabase().query(CstMsgDatabase.TABLE_SYSTEM_MESSAGE,
                new String[] {"_id", "title", "content", "content_type", "time"}, null, null, null, null, "time DESC");
        try {
            while (cursor.moveToNext()) {
                // Index 4 is time and index 3 is content_type, matching the constructor's argument
                // order. A stored name that is not a ContentType constant makes valueOf throw.
                list.add(new MessageRecord(cursor.getLong(0), cursor.getString(1), cursor.getString(2),
                        cursor.getLong(4), ContentType.valueOf(cursor.getString(3))));
            }
        } finally {
            cursor.close();
        }
        return list;
    }

    /**
     * 删除系统消息
     */
    public synchronized void delete(List<Long> ids) {
        // Acts on the system-message table, not on missed calls.
        deleteRows(CstMsgDatabase.TABLE_SYSTEM_MESSAGE, ids);
    }

    /**
     * 删除未接来电
     */
    public synchronized void deleteMessages(ArrayList<Long> ids) {
        // Acts on the missed-call table.
        deleteRows(CstMsgDatabase.TABLE_MISSED_CALL, ids);
    }

    /**
     * 每类只留最新的MAX_COUNT条
     */
    public synchronized void startCleanup() {
        SQLiteDatabase db = database.getWritableDatabase();
        String[] limit = new String[] {String.valueOf(MAX_COUNT)};
        for (String table : new String[] {CstMsgDatabase.TABLE_MISSED_CALL, CstMsgDatabase.TABLE_SYSTEM_MESSAGE}) {
            // Keeps the MAX_COUNT newest rows by time and deletes the rest. With 130 rows, the 30
            // oldest go; with 100 or fewer, nothing is deleted.
            db.delete(table, "_id NOT IN (SELECT _id FROM " + table + " ORDER BY time DESC LIMIT ?)", limit);
        }
    }

    /**
     * 删除超过保留天数的记录
     */
    public synchronized void deleteExpired() {
        SQLiteDatabase db = database.getWritableDatabase();
        // Cutoff is now minus 30 days; only rows strictly older are removed. For example, now =
        // 3,000,000,000 gives a cutoff of 408,000,000.
        String[] before = new String[] {String.valueOf(System.currentTimeMillis() - KEEP_TIME)};
        db.delete(CstMsgDatabase.TABLE_MISSED_CALL, "time < ?", before);
        db.delete(CstMsgDatabase.TABLE_SYSTEM_MESSAGE, "time < ?", before);
    }

    private void deleteRows(String table, List<Long> ids) {
        // A null list does nothing; an empty list also deletes nothing.
        if (ids == null) {
            return;
        }
        SQLiteDatabase db = database.getWritableDatabase();
        for (Long id : ids) {
            // One delete per id with no transaction, so ids deleted before a failure stay deleted.
            // Ids with no row are skipped silently.
            db.delete(table, "_id = ?", new String[] {String.valueOf(id)});
        }
    }
}
