/*
 * Opens the local SQLite file tvrcsdatabase at schema version 5 and creates the contacts and
 * newFriend tables that DBContacts reads and writes, handing version changes to DatabaseUpgrader.
 */
package com.huawei.xs.widget.contacts.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.huawei.rcs.log.LogApi;

public class TvRcsOpenHelper extends SQLiteOpenHelper
{

	public TvRcsOpenHelper(Context context)
	{
		// Raising the version makes SQLiteOpenHelper call onUpgrade on databases created earlier.
		super(context, "tvrcsdatabase", null, 5);
	}

	@Override
	public void onCreate(SQLiteDatabase db)
	{
		try
		{
			// Each table has its own try block, so a failure on one is only logged and the other
			// is still created; name, identityid and pinyin are not null, so inserts must set
			// them.
			db.execSQL("create table contacts(_id"
					+ " integer primary key autoincrement not null,name text not null,"
					+ "identityid text not null,pinyin text not null,"
					+ "portrait text,"
					+ "group_name TEXT,"
					+ "is_favourite integer"
					+ ");");
		}
		catch (Exception e)
		{
			LogApi.e("TVRCS_UI", "failed to create table contacts");
		}
		try
		{
			db.execSQL("create table newFriend(_id"
					+ " integer primary key autoincrement not null,number text not null,"
					+ "fromtype integer,frompeople text ,"
					+ "visibility integer );");
		}
		catch (Exception e)
		{
			LogApi.e("TVRCS_UI", "failed to create table new friends");
		}

	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion)
	{
	    LogApi.d("TVRCS_UI", "oldVersion="+oldVersion+"--newVersion="+newVersion);
		new DatabaseUpgrader().upgrade(db, oldVersion, newVersion);
	}

}
