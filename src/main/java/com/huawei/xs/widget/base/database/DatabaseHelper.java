/*
 * Creates a version-1 SQLite database with three settings tables and seeds the call-setting and
 * global-notify tables with one default row each. The name given to the constructor is used both
 * as the database file name and as the uri key of the seeded rows. onUpgrade reruns onCreate,
 * whose IF NOT EXISTS clauses leave existing tables untouched. The repeated inserts then collide
 * on the uri primary key, which SQLiteDatabase.insert reports by returning -1 rather than
 * throwing.
 */
package com.huawei.xs.widget.base.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.huawei.rcs.log.LogApi;

public class DatabaseHelper extends SQLiteOpenHelper
{
  private String accountUri;
  
  public DatabaseHelper(Context context, String name)
  {
    super(context, name, null, 1);
    accountUri = name;
    LogApi.d("RCS_DATABASE_LOG", "DatabaseHelper Constructor DBHelper(Context context, String name)");
  }
  
  /**
   * Turns both call switches on (1); the forwarding columns stay NULL, which BizDatabase reports
   * as the disabled marker.
   */
  private ContentValues buildCallSettingValues()
  {
    ContentValues values = new ContentValues();
    values.put("uri", accountUri);
    values.put("isShowMyCallID", Integer.valueOf(1));
    values.put("isOpenSpeakerOnVideoCall", Integer.valueOf(1));
    return values;
  }
  
  private ContentValues buildGlobalNotifyValues()
  {
    ContentValues values = new ContentValues();
    values.put("uri", accountUri);
    values.put("isNotify", Integer.valueOf(1));
    values.put("isSound", Integer.valueOf(1));
    values.put("isVirbrate", Integer.valueOf(1));
    // Silent-at-default-time starts off while the other three notify flags start on; the column is
    // declared TEXT, so SQLite's text affinity stores this 0 as text.
    values.put("isSilentAtDefaultTime", Integer.valueOf(0));
    return values;
  }
  
  @Override
  public void onCreate(SQLiteDatabase database)
  {
    LogApi.d("RCS_DATABASE_LOG", "DatabaseHelper onCreate");
    database.execSQL("CREATE TABLE IF NOT EXISTS tb_CallSetting(uri TEXT NOT NULL PRIMARY KEY, forwardAll TEXT, noAnswer TEXT, busy TEXT, unreachable TEXT, isShowMyCallID INTEGER, isOpenSpeakerOnVideoCall INTEGER);");
    // Keyed by conversationID rather than uri, and given no seed row.
    database.execSQL("CREATE TABLE IF NOT EXISTS tb_SingleChatSetting(uri TEXT, conversationID TEXT NOT NULL PRIMARY KEY, isTop INTEGER, isNotify INTEGER);");
    database.execSQL("CREATE TABLE IF NOT EXISTS tb_GlobalMsgNotifySetting(uri TEXT NOT NULL PRIMARY KEY, isNotify INTEGER, isSound INTEGER, isVirbrate INTEGER, isSilentAtDefaultTime TEXT, customStartTime TEXT, customEndTime TEXT);");
    database.insert("tb_CallSetting", null, buildCallSettingValues());
    database.insert("tb_GlobalMsgNotifySetting", null, buildGlobalNotifyValues());
  }
  
  @Override
  public void onOpen(SQLiteDatabase database)
  {
    super.onOpen(database);
    LogApi.d("RCS_DATABASE_LOG", "DatabaseHelper onOpen");
  }
  
  @Override
  public void onUpgrade(SQLiteDatabase database, int oldVersion, int newVersion)
  {
    LogApi.d("RCS_DATABASE_LOG", "DatabaseHelper onUpgrade");
    onCreate(database);
  }
}
