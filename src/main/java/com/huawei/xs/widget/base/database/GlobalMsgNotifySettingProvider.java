/*
 * Serves the global message-notification settings table as a content provider with two URI forms:
 * the whole table and a single row selected by rowid. The static matcher decides which form a URI
 * is, and each of insert, query, update and delete switches on that result, rejecting any other
 * URI with an exception. The DatabaseHelper is held in a static field set through setDatabase,
 * which has to happen before any operation. After each write the given URI is notified, and
 * cursors from query are registered on it, so readers see changes.
 */
package com.huawei.xs.widget.base.database;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.UriMatcher;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteQueryBuilder;
import android.net.Uri;
import android.text.TextUtils;

import com.huawei.rcs.log.LogApi;
import com.huawei.xs.widget.base.util.DatabaseUtil;

import java.util.HashMap;

public class GlobalMsgNotifySettingProvider extends ContentProvider {
	private static DatabaseHelper database;
	private static final UriMatcher uriMatcher;
	private static HashMap projectionMap;

	/**
	 * Every operation reads this static helper, so it has to be assigned before the first query or
	 * write.
	 */
	public static void setDatabase(DatabaseHelper database) {
		GlobalMsgNotifySettingProvider.database = database;
	}

	@Override
	public int delete(Uri uri, String where, String[] whereargs) {
		int count;
		SQLiteDatabase db = database.getWritableDatabase();
		// For the table URI the caller's where clause applies as given. For a row URI such as
		// globalMsgNotifySetting/12, only rowid 12 is deleted, passed as a bound argument.
		switch (uriMatcher.match(uri)) {
		case 1:
			count = db.delete("tb_GlobalMsgNotifySetting", where, whereargs);
			break;
		case 2:
			String rowId = uri.getPathSegments().get(1);
			count = db.delete("tb_GlobalMsgNotifySetting", "rowid=?", new String[] { String.valueOf(rowId) });
			break;
		default:
			throw new IllegalArgumentException("Unknow URI :" + uri);
		}
		// The notification is sent whether or not any row matched.
		getContext().getContentResolver().notifyChange(uri, null);
		return count;
	}

	@Override
	public String getType(Uri uri) {
		// Neither URI form reports a MIME type.
		return null;
	}

	@Override
	public Uri insert(Uri uri, ContentValues values) {
		// Only the table URI is accepted for insert. A URI ending in a row id throws.
		if (uriMatcher.match(uri) != 1)
			throw new IllegalArgumentException("Unknown URI " + uri);
		Uri returnUri = null;
		SQLiteDatabase db = database.getWritableDatabase();
		long rowId = db.insert("tb_GlobalMsgNotifySetting", null, values);
		// Insert returns -1 on failure, and then the result is null. A new row notifies the
		// observers and is returned as its row URI.
		if (rowId > 0L) {
			returnUri = ContentUris.withAppendedId(GlobalNotifyColumns.contentUri, rowId);
			getContext().getContentResolver().notifyChange(uri, null);
		}
		return returnUri;
	}

	@Override
	public boolean onCreate() {
		LogApi.d("GlobalMsgNotifySettingProvider", "GlobalMsgNotifySettingPro onCreate()");
		return true;
	}

	@Override
	public Cursor query(Uri uri, String[] projectionIn, String selection, String[] selectionArgs, String sortOrderIn) {
		SQLiteQueryBuilder qb = new SQLiteQueryBuilder();
		switch (uriMatcher.match(uri)) {
		case 1:
			qb.setTables("tb_GlobalMsgNotifySetting");
			// Requested columns outside the map below are refused, and _id is read from rowid.
			// Passing a null projection returns all mapped columns.
			qb.setProjectionMap(projectionMap);
			break;
		case 2:
			qb.setTables("tb_GlobalMsgNotifySetting");
			qb.setProjectionMap(projectionMap);
			qb.appendWhere("rowid=");
			// The id is quoted as a string literal, e.g. rowid='12'.
			qb.appendWhereEscapeString(uri.getPathSegments().get(1));
			break;
		default:
			throw new IllegalArgumentException((new StringBuilder("Unknow URI: ")).append(uri).toString());
		}
		// A null or empty sort order leaves the result unsorted by the caller.
		String orderBy = TextUtils.isEmpty(sortOrderIn) ? null : sortOrderIn;
		SQLiteDatabase db = database.getReadableDatabase();
		Cursor c = qb.query(db, projectionIn, selection, selectionArgs, null, null, orderBy);
		if (c != null)
			c.setNotificationUri(getContext().getContentResolver(), uri);
		return c;
	}

	@Override
	public int update(Uri uri, ContentValues values, String where, String[] whereArgs) {
		int count;
		SQLiteDatabase db = database.getWritableDatabase();
		switch (uriMatcher.match(uri)) {
		case 1:
			count = db.update("tb_GlobalMsgNotifySetting", values, where, whereArgs);
			break;
		case 2:
			String rowId = uri.getPathSegments().get(1);
			// A row URI ignores the caller's where clause and updates only the row with that
			// rowid.
			count = db.update("tb_GlobalMsgNotifySetting", values, "rowid=?", new String[] { String.valueOf(rowId) });
			break;
		default:
			throw new IllegalArgumentException("Unknow URI : " + uri);
		}
		getContext().getContentResolver().notifyChange(uri, null);
		return count;
	}

	static {
		// URIs that match neither pattern yield -1 and end in the default branches.
		uriMatcher = new UriMatcher(-1);
		uriMatcher.addURI("com.huawei.rcs.provider.GlobalMsgNotifySettingProvider", "globalMsgNotifySetting", 1);
		// # accepts a numeric segment only, so a non-numeric row part is not matched.
		uriMatcher.addURI("com.huawei.rcs.provider.GlobalMsgNotifySettingProvider", "globalMsgNotifySetting/#", 2);
		projectionMap = new HashMap();
		// The tables key rows by uri or conversation id; _id is the SQLite rowid, which insert
		// returns and the row URIs carry.
		projectionMap.put("_id", "rowid AS _id");
		projectionMap.put("uri", "uri");
		projectionMap.put("isNotify", "isNotify");
		projectionMap.put("isSound", "isSound");
		projectionMap.put("isVirbrate", "isVirbrate");
		projectionMap.put("isSilentAtDefaultTime", "isSilentAtDefaultTime");
		projectionMap.put("customStartTime", "customStartTime");
		projectionMap.put("customEndTime", "customEndTime");
	}
}
