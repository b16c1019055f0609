/*
 * Creates the message centre's two tables, one for missed calls and one for system messages. Each
 * has an auto-increment _id and a millisecond time column, which drives ordering, capping and
 * expiry.
 */
package com.huawei.rcs.modules.more.custom.database;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * 消息中心的数据库：未接来电表和系统消息表
 */
public class CstMsgDatabase extends SQLiteOpenHelper {

    public static final String TABLE_MISSED_CALL = "missed_call";

    public static final String TABLE_SYSTEM_MESSAGE = "system_message";

    public CstMsgDatabase(Context context) {
        // Database version 1. onUpgrade does nothing, so raising this number alone leaves existing
        // tables unchanged.
        super(context, "custom_message.db", null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE " + TABLE_MISSED_CALL + " (_id INTEGER PRIMARY KEY AUTOINCREMENT,"
                + " number TEXT, time INTEGER, status INTEGER, count INTEGER)");
        db.execSQL("CREATE TABLE " + TABLE_SYSTEM_MESSAGE + " (_id INTEGER PRIMARY KEY AUTOINCREMENT,"
                + " title TEXT, content TEXT, content_type TEXT, time INTEGER)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }
}
