/*
 * Exposes the call-setting table through content URIs, either as the whole table or as one row
 * addressed by its SQLite rowid. A static URI matcher maps each URI to code 1 (table) or code 2
 * (row), and every operation branches on that code and throws for anything else. All methods use
 * the DatabaseHelper that setDatabase stores in a static field, so it must be set before the first
 * call. Writes notify observers on the URI passed in, and query cursors watch that same URI, so
 * open cursors refresh after each insert, update or delete.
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

public class CallSettingProvider extends ContentProvider {
	private static DatabaseHelper database;
	private static final UriMatcher uriMatcher;
	private static HashMap projectionMap;

	/**
	 * Shared by every instance of the provider. Each operation dereferences it, so this must run
	 * before the provider is used.
	 */
	public static void setDatabase(DatabaseHelper database) {
		CallSettingProvider.database = database;
	}

	@Override
	public int delete(Uri uri, String where, String[] whereargs) {
		int count;
		SQLiteDatabase db = database.getWritableDatabase();
		// Code 1 deletes with the caller's where clause. Code 2 ignores that clause and deletes
		// only the row whose rowid is the second path segment; for example, callSetting/7 binds
		// "7".
		switch (uriMatcher.match(uri)) {
		case 1:
			count = db.delete("tb_CallSetting", where, whereargs);
			break;
		case 2:
			String rowId = uri.getPathSegments().get(1);
			count = db.delete("tb_CallSetting", "rowid=?", new String[] { String.valueOf(rowId) });
			break;
		default:
			throw new IllegalArgumentException("Unknow URI :" + uri);
		}
		// Observers are notified even when no row was deleted.
		getContext().getContentResolver().notifyChange(uri, null);
		return count;
	}

	@Override
	public String getType(Uri uri) {
		// No MIME type is reported for either URI form.
		return null;
	}

	@Override
	public Uri insert(Uri uri, ContentValues values) {
		// Rows can only be inserted through the table URI, so a row URI such as callSetting/7 is
		// rejected.
		if (uriMatcher.match(uri) != 1)
			throw new IllegalArgumentException("Unknown URI " + uri);
		Uri returnUri = null;
		SQLiteDatabase db = database.getWritableDatabase();
		long rowId = db.insert("tb_CallSetting", null, values);
		// Insert returns -1 on failure, and then the result is null. A new row notifies the
		// observers and is returned as its row URI.
		if (rowId > 0L) {
			returnUri = ContentUris.withAppendedId(CallSettingColumns.contentUri, rowId);
			getContext().getContentResolver().notifyChange(uri, null);
		}
		return returnUri;
	}

	@Override
	public boolean onCreate() {
		LogApi.d("CallSettingProvider", "CallSettingPro onCreate()");
		return true;
	}

	@Override
	public Cursor query(Uri uri, String[] projectionIn, String selection, String[] selectionArgs, String sortOrderIn) {
		SQLiteQueryBuilder qb = new SQLiteQueryBuilder();
		switch (uriMatcher.match(uri)) {
		case 1:
			qb.setTables("tb_CallSetting");
			// The map limits the requested columns to those listed below and serves _id from
			// rowid. A null projection selects every mapped column.
			qb.setProjectionMap(projectionMap);
			break;
		case 2:
			qb.setTables("tb_CallSetting");
			qb.setProjectionMap(projectionMap);
			qb.appendWhere("rowid=");
			// The id is appended as a quoted string literal, e.g. rowid='5'.
			qb.appendWhereEscapeString(uri.getPathSegments().get(1));
			break;
		default:
			throw new IllegalArgumentException((new StringBuilder("Unknow URI: ")).append(uri).toString());
		}
		// An empty sort order becomes null, so no ORDER BY is applied.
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
			count = db.update("tb_CallSetting", values, where, whereArgs);
			break;
		case 2:
			String rowId = uri.getPathSegments().get(1);
			// As in delete, a row URI replaces the caller's where clause with a bound rowid match.
			count = db.update("tb_CallSetting", values, "rowid=?", new String[] { String.valueOf(rowId) });
			break;
		default:
			throw new IllegalArgumentException("Unknow URI : " + uri);
		}
		getContext().getContentResolver().notifyChange(uri, null);
		return count;
	}

	static {
		// -1 is the code returned for a URI that matches neither pattern, and that code sends it
		// to the default branches.
		uriMatcher = new UriMatcher(-1);
		uriMatcher.addURI("com.huawei.rcs.provider.CallSettingProvider", "callSetting", 1);
		// The # segment matches only digits, so callSetting/abc maps to -1.
		uriMatcher.addURI("com.huawei.rcs.provider.CallSettingProvider", "callSetting/#", 2);
		projectionMap = new HashMap();
		// The tables key rows by uri or conversation id; _id is the SQLite rowid, which insert
		// returns and the row URIs carry.
		projectionMap.put("_id", "rowid AS _id");
		projectionMap.put("uri", "uri");
		projectionMap.put("forwardAll", "forwardAll");
		projectionMap.put("noAnswer", "noAnswer");
		projectionMap.put("busy", "busy");
		projectionMap.put("unreachable", "unreachable");
		projectionMap.put("isShowMyCallID", "isShowMyCallID");
		projectionMap.put("isOpenSpeakerOnVideoCall", "isOpenSpeakerOnVideoCall");
	}
}
