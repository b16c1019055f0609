/*
 * Serves a content provider over two SQLite tables, contacts and newFriend, using the database
 * from the TvRcsOpenHelper built in onCreate. Each operation runs the URI through the shared
 * URI_MATCHER to pick a table. Code 1 is the whole contacts table, code 2 is a single contacts row
 * whose id is the second path segment, and code 5 is the newFriend table. Writes that change at
 * least one row notify observers of the request URI. query registers that same URI on its cursor,
 * so readers see those notifications.
 */
package com.huawei.xs.widget.contacts.db;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.UriMatcher;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteQueryBuilder;
import android.net.Uri;
import android.text.TextUtils;

import com.huawei.rcs.log.LogApi;

import java.util.HashMap;

public class TvRcsProvider extends ContentProvider {
	
	private static final UriMatcher URI_MATCHER;
	private static final String PROVIDER_NAME = "com.huawei.rcs.phonercsprovider";
	TvRcsOpenHelper dbHelper;

	static {
		// Built with -1 as the root code, which is also what match returns for an unregistered
		// URI, so both fall into each method's default branch.
		URI_MATCHER = new UriMatcher(-1);
		URI_MATCHER.addURI(PROVIDER_NAME, "contacts", 1);
		// "#" matches only a numeric segment, so contacts/12 gives code 2 while contacts/abc
		// matches nothing.
		URI_MATCHER.addURI(PROVIDER_NAME, "contacts/#" , 2);
		URI_MATCHER.addURI(PROVIDER_NAME, "newFriend", 5);
	};

	/**
	 * Identity maps handed to SQLiteQueryBuilder in query; they decide which requested column
	 * names are passed through to the SQL for each table.
	 */
	private static final HashMap CONTACTS_PROJECTION_MAP;
	private static final HashMap NEW_FRIEND_PROJECTION_MAP;
	
	static {
		//CONTACTS
		CONTACTS_PROJECTION_MAP = new HashMap();
		CONTACTS_PROJECTION_MAP.put("_id", "_id");
		CONTACTS_PROJECTION_MAP.put("name", "name");
		CONTACTS_PROJECTION_MAP.put("identityid", "identityid");
		CONTACTS_PROJECTION_MAP.put("portrait", "portrait");
		CONTACTS_PROJECTION_MAP.put("pinyin", "pinyin");
		CONTACTS_PROJECTION_MAP.put("group_name", "group_name");
		CONTACTS_PROJECTION_MAP.put("is_favourite", "is_favourite");
		//new friend 
		NEW_FRIEND_PROJECTION_MAP = new HashMap();
		NEW_FRIEND_PROJECTION_MAP.put("_id", "_id");
		NEW_FRIEND_PROJECTION_MAP.put("number", "number");
		NEW_FRIEND_PROJECTION_MAP.put("fromtype", "fromtype");
		NEW_FRIEND_PROJECTION_MAP.put("frompeople", "frompeople");
		NEW_FRIEND_PROJECTION_MAP.put("visibility", "visibility");
	}

	/**
	 * Returns the number of deleted rows. For code 2 the id becomes a bound argument: selection
	 * "name=?" with args ["Ann"] on contacts/7 becomes "(name=?) AND (_id=?)" with args
	 * ["Ann","7"].
	 */
	public int delete(Uri uri, String selection, String[] selectionArgs){
		SQLiteDatabase db = this.dbHelper.getWritableDatabase();
		String tableName = null;
		switch (URI_MATCHER.match(uri)) {
		case 1:
			tableName = "contacts";
			break;
		case 2:
			// The id clause is appended last so its placeholder lines up with the id that
			// mergeArgs appends at the end of the arguments.
			selection = appendSelection(selection, "_id=?");
			selectionArgs = mergeArgs(selectionArgs, new String[]{uri.getPathSegments().get(1)});
			tableName = "contacts";
			break;
			
		case 5:
			tableName = "newFriend";
			break;
		default:
			throw new UnsupportedOperationException(new StringBuilder().append("Cannot update URI: ").append(uri).toString());
		}
		
		int rowCount = db.delete(tableName, selection, selectionArgs);
		if(rowCount>0){
			getContext().getContentResolver().notifyChange(uri, null, false);
		}
		return rowCount;
	}

	/**
	 * Returns a MIME type per match code; a URI that matches nothing is only logged and yields
	 * null rather than an exception.
	 */
	public String getType(Uri uri) {
		String cntType = null;
		switch(URI_MATCHER.match(uri)){
		case 1:
			cntType = "vnd.android.cursor.dir/vnd.tvrcs.contacts";
			break;
		case 2:
			cntType = "vnd.android.cursor.item/vnd.tvrcs.oneperson";
			break;
		case 3:
			cntType = "vnd.android.cursor.item/vnd.tvrcs.calls";
			break;
		case 4:
			cntType = "vnd.android.cursor.item/vnd.tvrcs.onecall";
			break;
		case 5:
			cntType = "vnd.android.cursor.dir/vnd.tvrcs.newfriend";
			break;
		default:
			LogApi.d("TVRCS_UI", "no match with the uri");
		}
		return cntType;
	}

	/**
	 * Inserts through InsertHelper and returns the request URI with the new row id appended, e.g.
	 * row 12 on contacts gives contacts/12. A row id of 0 or less leaves the result null and sends
	 * no notification. A contacts/# URI also writes into contacts, and the new id is appended
	 * after the existing one.
	 */
	public Uri insert(Uri uri, ContentValues values){
		Uri newUri = null;
		SQLiteDatabase db = this.dbHelper.getReadableDatabase();
		
		DatabaseUtils.InsertHelper helper = null;
		String tableName = null;
		switch (URI_MATCHER.match(uri)) {
		case 1:
			tableName = "contacts";
			break;
		case 2:
			tableName = "contacts";
			break;
		case 5:
			tableName = "newFriend";
			break;
		default:
		}
		
		try {
			helper = new DatabaseUtils.InsertHelper(db,tableName);
			long rowId = helper.insert(values);
			if (rowId > 0L) {
				getContext().getContentResolver().notifyChange(uri, null, false);
				newUri = ContentUris.withAppendedId(uri, rowId);
				return newUri;
			}
		}finally{
			if(helper != null)
				helper.close();
		}
		return newUri;
	}

	public boolean onCreate() {
		this.dbHelper = new TvRcsOpenHelper(getContext());
		return true;
	}

	/**
	 * For code 2 the id is escaped into the WHERE clause as a quoted literal, which the builder
	 * ANDs with any caller selection. Unmatched URIs throw rather than return null.
	 */
	public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
		SQLiteQueryBuilder queryBuilder = new SQLiteQueryBuilder();
		switch (URI_MATCHER.match(uri)) {
		case 1:
			queryBuilder.setTables("contacts");
			queryBuilder.setProjectionMap(CONTACTS_PROJECTION_MAP);
			break;
		case 2:
			queryBuilder.setTables("contacts");
			queryBuilder.setProjectionMap(CONTACTS_PROJECTION_MAP);
			queryBuilder.appendWhere("_id=");
			queryBuilder.appendWhereEscapeString(uri.getPathSegments().get(1));
			break;
			
		case 5:
			queryBuilder.setTables("newFriend");
			queryBuilder.setProjectionMap(NEW_FRIEND_PROJECTION_MAP);
			break;
		default:
			throw new IllegalArgumentException(new StringBuilder().append("Unknown URL ").append(uri).toString());
		}
		SQLiteDatabase db = this.dbHelper.getReadableDatabase();
		Cursor itemCursor = queryBuilder.query(db, projection, selection, selectionArgs, null, null, sortOrder, null);

		// Registering the request URI links this cursor to the notifyChange calls that insert,
		// update and delete make for the same URI.
		if (itemCursor != null) {
			itemCursor.setNotificationUri(getContext().getContentResolver(), uri);
		}
		return itemCursor;
	}

	/**
	 * Handles URIs the same way delete does, including the id clause and argument merge for code
	 * 2. Returns the count of changed rows and notifies only when that count is above zero.
	 */
	public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs){
		SQLiteDatabase db = this.dbHelper.getWritableDatabase();
		String tableName = null;
		switch (URI_MATCHER.match(uri)) {
		case 1:
			tableName = "contacts";
			break;
		case 2:
			selection = appendSelection(selection, "_id=?");
			selectionArgs = mergeArgs(selectionArgs, new String[]{uri.getPathSegments().get(1)});
			tableName = "contacts";
			break;
			
		case 5:
			tableName = "newFriend";
			break;
		default:
			throw new UnsupportedOperationException(new StringBuilder().append("Cannot update URI: ").append(uri).toString());
		}
		
		int rowCount = db.update(tableName, values, selection, selectionArgs);
		if (rowCount > 0) {
			getContext().getContentResolver().notifyChange(uri, null,false);
		}
		return rowCount;
	} 

	/**
	 * Wraps both clauses in parentheses so an OR in the caller's clause cannot bind across the
	 * AND. For example, "a=1 OR b=2" plus "_id=?" gives "(a=1 OR b=2) AND (_id=?)". An empty
	 * existing selection returns newSelection unchanged.
	 */
	private String appendSelection(String existingSelection, String newSelection) {
		if (!TextUtils.isEmpty(existingSelection)) {
			if (TextUtils.isEmpty(newSelection)) {
				newSelection = existingSelection;
			}else {
				newSelection = new StringBuilder().append("(").append(existingSelection).append(") AND (").append(newSelection).append(")").toString();
			}
		}
		return newSelection;
	}

	/**
	 * Places caller arguments before tail arguments, matching appendSelection's clause order. If
	 * either side is null or empty, the other array is returned as it is, without a copy.
	 */
	private String[] mergeArgs(String[] selectionArgs,String[] tailArgs) {
		if ((selectionArgs == null) || (selectionArgs.length == 0)) {
			selectionArgs = tailArgs;
		}else if ((tailArgs == null) || (tailArgs.length == 0)) {
			return selectionArgs;
		}else {
			String[] mergedArgs = new String[selectionArgs.length + tailArgs.length];
			for (int i = 0; i < selectionArgs.length; ++i) {
				mergedArgs[i] = selectionArgs[i];
			}
			for (int i = 0; i < tailArgs.length; ++i) {
				mergedArgs[selectionArgs.length + i] = tailArgs[i];
			}
			selectionArgs = mergedArgs;
		}
		return selectionArgs;
	}
}
