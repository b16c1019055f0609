/*
 * Stand-in for the vendor RCS SDK's call log (com.huawei.rcs.call.CallLogApi), kept for real in
 * its own SQLite database. The engine records every call when it ends and then announces
 * "intent.action.CALLLOG_CHANGED" on LocalBroadcastManager.
 */
package com.huawei.rcs.call;

import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.support.v4.content.LocalBroadcastManager;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class CallLogApi {

    public static final String ACTION_CALLLOG_CHANGED = "intent.action.CALLLOG_CHANGED";

    private static final String TABLE = "calllog";
    private static DbHelper dbHelper;
    private static Context dbContext;

    private static class DbHelper extends SQLiteOpenHelper {
        DbHelper(Context context) {
            super(context, "sdk_calllog.db", null, 1);
        }

        @Override
        public void onCreate(SQLiteDatabase db) {
            db.execSQL("CREATE TABLE " + TABLE + " (_id INTEGER PRIMARY KEY AUTOINCREMENT, number TEXT,"
                    + " type INTEGER, begin_time INTEGER, duration INTEGER, custom TEXT)");
        }

        @Override
        public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        }
    }

    private static synchronized SQLiteDatabase db() {
        Context context = CallApi.getContext();
        if (context == null) {
            return null;
        }
        if (dbHelper == null || dbContext != context) {
            if (dbHelper != null) {
                dbHelper.close();
            }
            dbHelper = new DbHelper(context);
            dbContext = context;
        }
        return dbHelper.getWritableDatabase();
    }

    /** Writes the log of a call that has just ended; oldStatus is its last status before idle. */
    static void record(CallSession session, int oldStatus) {
        boolean video = session.type == 1;
        int type;
        if (session.outgoing) {
            type = video ? 5 : 2;
        } else if (session.connectTime == 0) {
            type = video ? 6 : 3;
        } else {
            type = video ? 4 : 1;
        }
        long duration = session.connectTime == 0 ? 0
                : (System.currentTimeMillis() - session.connectTime) / 1000;
        insertCallLog(session.getPeer().getNumber(), type, session.beginTime, duration, null);
    }

    /** Adds one record (duration in seconds) and announces the change. */
    public static long insertCallLog(String number, int type, long beginTime, long duration, String custom) {
        SQLiteDatabase db = db();
        if (db == null || number == null) {
            return -1;
        }
        ContentValues values = new ContentValues();
        values.put("number", number);
        values.put("type", type);
        values.put("begin_time", beginTime);
        values.put("duration", duration);
        values.put("custom", custom);
        long id = db.insert(TABLE, null, values);
        notifyChanged();
        return id;
    }

    /** One summary per number, latest call first; type 0 takes every call, another type only calls of it. */
    public static List<ContactCallLog> getContactCallLogList(int type, int offset) {
        List<ContactCallLog> result = new ArrayList<ContactCallLog>();
        SQLiteDatabase db = db();
        if (db == null) {
            return result;
        }
        Cursor cursor = type == 0
                ? db.query(TABLE, null, null, null, null, null, "begin_time DESC, _id DESC")
                : db.query(TABLE, null, "type = ?", new String[] {String.valueOf(type)}, null, null,
                        "begin_time DESC, _id DESC");
        Map<String, long[]> rows = new LinkedHashMap<String, long[]>();
        try {
            while (cursor.moveToNext()) {
                String number = cursor.getString(cursor.getColumnIndex("number"));
                int callType = cursor.getInt(cursor.getColumnIndex("type"));
                long[] row = rows.get(number);
                if (row == null) {
                    // type, time, duration, audio missed, video missed
                    row = new long[] {callType, cursor.getLong(cursor.getColumnIndex("begin_time")),
                            cursor.getLong(cursor.getColumnIndex("duration")), 0, 0};
                    rows.put(number, row);
                }
                if (callType == 3) {
                    row[3]++;
                } else if (callType == 6) {
                    row[4]++;
                }
            }
        } finally {
            cursor.close();
        }
        int index = 0;
        for (Map.Entry<String, long[]> entry : rows.entrySet()) {
            if (index++ < offset) {
                continue;
            }
            long[] row = entry.getValue();
            result.add(new ContactCallLog(entry.getKey(), (int) row[0], row[1], row[2], (int) row[3],
                    (int) row[4]));
        }
        return result;
    }

    /** Every call with this number, latest first. */
    public static List<CallLog> getCallLogListByNumber(String number) {
        List<CallLog> result = new ArrayList<CallLog>();
        SQLiteDatabase db = db();
        if (db == null || number == null) {
            return result;
        }
        Cursor cursor = db.query(TABLE, null, "number = ?", new String[] {number}, null, null,
                "begin_time DESC, _id DESC");
        try {
            while (cursor.moveToNext()) {
                result.add(new CallLog(cursor.getLong(cursor.getColumnIndex("_id")),
                        cursor.getString(cursor.getColumnIndex("number")),
                        cursor.getInt(cursor.getColumnIndex("type")),
                        cursor.getLong(cursor.getColumnIndex("begin_time")),
                        cursor.getLong(cursor.getColumnIndex("duration"))));
            }
        } finally {
            cursor.close();
        }
        return result;
    }

    public static void removeAllByNumber(String number) {
        SQLiteDatabase db = db();
        if (db == null || number == null) {
            return;
        }
        db.delete(TABLE, "number = ?", new String[] {number});
        notifyChanged();
    }

    private static void notifyChanged() {
        Context context = CallApi.getContext();
        if (context != null) {
            LocalBroadcastManager.getInstance(context).sendBroadcast(new Intent(ACTION_CALLLOG_CHANGED));
        }
    }
}
