/*
 * Provides per-chat settings from one SQLite table to content resolvers, addressing rows either
 * all at once or singly by rowid. A UriMatcher built in the static block classifies URIs as table
 * (1) or row (2), and all four operations dispatch on it and throw on a mismatch. The static
 * DatabaseHelper assigned by setDatabase backs every call and must be in place first. Writes
 * notify the caller's URI, and query cursors are bound to it, so observers refresh after changes.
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

public class SingleChatSettingProvider extends ContentProvider {
	private static DatabaseHelper database;
	private static final UriMatcher uriMatcher;
	private static HashMap projectionMap;

	/**
	 * Stored statically and used by every operation, so it must be set before the provider serves
	 * any call.
	 */
	public static void setDatabase(DatabaseHelper database) {
		SingleChatSettingProvider.database = database;
	}

	@Override
	public int delete(Uri uri, String where, String[] whereargs) {
		int count;
		SQLiteDatabase db = database.getWritableDatabase();
		// Code 1 honours the caller's where clause. Code 2 deletes just the row whose rowid is the
		// path's second segment, bound as an argument.
		switch (uriMatcher.match(uri)) {
		case 1:
			count = db.delete("tb_SingleChatSetting", where, whereargs);
			break;
		case 2:
			String rowId = uri.getPathSegments().get(1);
			count = db.delete("tb_SingleChatSetting", "rowid=?", new String[] { String.valueOf(rowId) });
			break;
		default:
			throw new IllegalArgumentException("Unknow URI :" + uri);
		}
		// Sent even when zero rows were removed.
		getContext().getContentResolver().notifyChange(uri, null);
		return count;
	}

	@Override
	public String getType(Uri uri) {
		// No MIME type is given for either URI form.
		return null;
	}

	@Override
	public Uri insert(Uri uri, ContentValues values) {
		// Insert works only on the table URI. A row URI such as singleChatSetting/3 throws.
		if (uriMatcher.match(uri) != 1)
			throw new IllegalArgumentException("Unknown URI " + uri);
		Uri returnUri = null;
		SQLiteDatabase db = database.getWritableDatabase();
		long rowId = db.insert("tb_SingleChatSetting", null, values);
		// Insert returns -1 on failure, and then the result is null. A new row notifies the
		// observers and is returned as its row URI.
		if (rowId > 0L) {
			returnUri = ContentUris.withAppendedId(SingleChatColumns.contentUri, rowId);
			getContext().getContentResolver().notifyChange(uri, null);
		}
		return returnUri;
	}

	@Override
	public boolean onCreate() {
		LogApi.d("SingleChatSettingProvider", "SingleChatSettingPro onCreate()");
		return true;
	}

	@Override
	public Cursor query(Uri uri, String[] projectionIn, String selection, String[] selectionArgs, String sortOrderIn) {
		SQLiteQueryBuilder qb = new SQLiteQueryBuilder();
		switch (uriMatcher.match(uri)) {
		case 1:
			qb.setTables("tb_SingleChatSetting");
			// Only the columns in the map below can be requested, with _id taken from rowid. A
			// null projection returns all of them.
			qb.setProjectionMap(projectionMap);
			break;
		case 2:
			qb.setTables("tb_SingleChatSetting");
			qb.setProjectionMap(projectionMap);
			qb.appendWhere("rowid=");
			// Appends the id as a quoted literal, e.g. rowid='3'.
			qb.appendWhereEscapeString(uri.getPathSegments().get(1));
			break;
		default:
			throw new IllegalArgumentException((new StringBuilder("Unknow URI: ")).append(uri).toString());
		}
		// An empty sort order is passed as null, which means no ordering.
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
			count = db.update("tb_SingleChatSetting", values, where, whereArgs);
			break;
		case 2:
			String rowId = uri.getPathSegments().get(1);
			// With a row URI, the caller's where clause is dropped and the update matches only
			// that rowid.
			count = db.update("tb_SingleChatSetting", values, "rowid=?", new String[] { String.valueOf(rowId) });
			break;
		default:
			throw new IllegalArgumentException("Unknow URI : " + uri);
		}
		getContext().getContentResolver().notifyChange(uri, null);
		return count;
	}

	static {
		// A URI matching neither pattern gets -1 and throws in the default branches.
		uriMatcher = new UriMatcher(-1);
		uriMatcher.addURI("com.huawei.rcs.provider.SingleChatSettingProvider", "singleChatSetting", 1);
		// Only digits match #, so singleChatSetting/x is not a row URI.
		uriMatcher.addURI("com.huawei.rcs.provider.SingleChatSettingProvider", "singleChatSetting/#", 2);
		projectionMap = new HashMap();
		// The tables key rows by uri or conversation id; _id is the SQLite rowid, which insert
		// returns and the row URIs carry.
		projectionMap.put("_id", "rowid AS _id");
		projectionMap.put("uri", "uri");
		projectionMap.put("conversationID", "conversationID");
		projectionMap.put("isTop", "isTop");
		projectionMap.put("isNotify", "isNotify");
	}
}
