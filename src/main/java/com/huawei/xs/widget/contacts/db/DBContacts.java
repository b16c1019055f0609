/*
 * Keeps the contacts and newFriend tables of the local database in step with an in-memory contact
 * queue held by ContactsManager and a lookup cache in ContactCache. Writes go through the content
 * resolver at RcsUris, while the bulk loads and new-friend reads open TvRcsOpenHelper directly.
 * loadContacts fills the queue sorted case-insensitively by pinyin, and the sorted-insert, replace
 * and resort helpers keep that order by finding each slot with a binary search. insertContact and
 * deleteContact leave the queue untouched; the queue changes only through those helpers,
 * removeContactById and loadContacts. Number lookups such as lookForContact read only
 * ContactCache.
 */
package com.huawei.xs.widget.contacts.db;

import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.net.Uri;
import android.support.v4.content.LocalBroadcastManager;

import com.huawei.rcs.log.LogApi;
import com.huawei.xs.widget.base.service.ContactCache;
import com.huawei.xs.widget.base.service.ContactsItemInfo;
import com.huawei.xs.widget.base.service.ContactsNewFriends;
import com.huawei.xs.widget.base.util.PhoneNumberUtils;
import com.huawei.xs.widget.base.util.DatabaseUtil;
import com.huawei.xs.widget.base.util.PreferenceStore;
import com.huawei.xs.widget.contacts.service.ContactsManager;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

public class DBContacts
{
	private Context context = null;
	/**
	 * Monitor for the new-friend raw queries, delete and update; it belongs to one instance, so it
	 * only serializes calls made through the same DBContacts.
	 */
	private final byte[] lock = new byte[1];
	/**
	 * Cap on the pending contact queue: both insert methods return -3 once the queue holds 200 or
	 * more entries.
	 */
	private static int maxContactCount = 200;

	public DBContacts(Context context)
	{
		this.context = context;
	}

	/**
	 * find the insert position in contact
	 * @param aStrPinyin
	 * @return index in the pending contact list
	 */
	private int findInsertPosition(String aStrPinyin)
	{
		// Binary search over the queue, which must already be sorted case-insensitively by pinyin;
		// the result is the slot after every equal entry, so equal names keep their arrival order.
		// On an empty queue high starts at -1, the loop is skipped and 0 is returned. Example with
		// [a, b, c] and "b": middle 1 matches, the next entry "c" differs, so 2 is returned.
		int iLow = 0;
		int iHigh = ContactsManager.getInstance().getPendingQueue().size() - 1;
		while (iLow <= iHigh)
		{
			int iMiddle = (iLow + iHigh) / 2;
			String strPinyinE = ContactsManager.getInstance().getPendingQueue().get(iMiddle).getPinyin();
			if (aStrPinyin.compareToIgnoreCase(strPinyinE) < 0)
			{
				iHigh = iMiddle - 1;
			}
			else if (aStrPinyin.compareToIgnoreCase(strPinyinE) > 0)
			{
				iLow = iMiddle + 1;
			}
			else if (aStrPinyin.compareToIgnoreCase(strPinyinE) == 0)
			{
				// A match on the last entry means the item goes at the very end.
				if (iMiddle + 1 > ContactsManager.getInstance().getPendingQueue().size() - 1)
				{
					iLow = iMiddle + 1;
					break;
				}

				// If the next entry still matches, low is nudged up and the search runs again to
				// get past the run of equal entries; otherwise the slot is right after this match.
				if (aStrPinyin.compareToIgnoreCase(
						ContactsManager.getInstance().getPendingQueue().get(iMiddle + 1).getPinyin()) != 0)
				{
					iLow = iMiddle + 1;
					break;
				}
				else
				{
					iLow++;
					continue;
				}
			}
		}

		// With no match, low is where the search crossed high: for [a, c] and "b", low ends at 1.
		return iLow;
	}

	/**
	 * replace contact item
	 * @param aItem
	 * 
	 * @return aIndex or -2
	 */
	public int replaceContactAt(int aIndex, ContactsItemInfo aItem)
	{
		int iIndex = aIndex;
		// -2 signals a missing queue or item; every other call returns aIndex unchanged, not the
		// item's new position.
		if ((ContactsManager.getInstance().getPendingQueue() == null) || (aItem == null))
		{
			iIndex = -2;
		}
		else
		{
			// -1 skips the change entirely. The scan starts at aIndex - 1, so aIndex is a
			// one-based start hint; the first entry with the same raw contact id is removed before
			// the item is reinserted at its sorted slot, so a changed pinyin moves it.
			if (aIndex != -1)
			{
				for (int i = aIndex - 1; i < ContactsManager.getInstance().getPendingQueue().size(); ++i)
				{
					ContactsItemInfo item = ContactsManager.getInstance().getPendingQueue().get(i);
					if (item.getRawContactId() == aItem.getRawContactId())
					{
						ContactsManager.getInstance().getPendingQueue().remove(i);
						break;
					}
				}

				// If no old entry was found the item is still added, so the queue gains an entry.
				ContactsManager.getInstance().getPendingQueue().add(findInsertPosition(aItem.getPinyin()), aItem);

			}
		}

		return iIndex;
	}

	/**
	 * insert contact to database
	 * @param aItem
	 * @return The row corresponding to the record
	 */
	public long insertContact(ContactsItemInfo aItem)
	{
		// Result codes: -2 for a null item or a null insert URI, -3 when the queue is at
		// maxContactCount, otherwise the new row id parsed from the last URI segment.
		long llRes = 0;
		if (aItem == null)
		{
			llRes = -2;
		}
		else if (ContactsManager.getInstance().getPendingQueue().size() >= maxContactCount)
		{
			llRes = -3;
		}
		else
		{
			// This column mapping matches updateContact and the reads in loadContacts: name holds
			// the phone number, identityid the numbers, portrait the display name, group_name the
			// name, and is_favourite the checked flag as 1 or 0.
			ContentValues insertValues = new ContentValues();
			insertValues.put("name", aItem.getPhoneNumber());
			insertValues.put("identityid", aItem.getNumbers());
			insertValues.put("portrait", aItem.getDisplayName());
			insertValues.put("pinyin", aItem.getPinyin());
			insertValues.put("group_name", aItem.getName());
			insertValues.put("is_favourite", aItem.isChecked() ? 1 : 0);
			// Only the database row is written; the in-memory queue and ContactCache stay as they
			// are.
			Uri insertUri = context.getContentResolver().insert(RcsUris.CONTACTS_URI, insertValues);
			llRes = insertUri == null ? -2 : Long.parseLong(insertUri.getLastPathSegment());
		}
		return llRes;
	}

	/**
	 * insert new friends to database
	 * @param aData
	 * @return The row corresponding to the record
	 */
	public long insertNewFriend(ContactsNewFriends aData)
	{
		// Same result codes as insertContact; the cap is checked against the contact queue size,
		// not a count of new friends.
		long llRes = 0;
		if (aData == null)
		{
			llRes = -2;
		}
		else if (ContactsManager.getInstance().getPendingQueue().size() >= maxContactCount)
		{
			llRes = -3;
		}
		else
		{
			// The op-type flag is written before the insert, so it is set even when the insert
			// then fails.
			PreferenceStore.getInstance(context, "FINDNEWFRIENDS").putString(
					"FLAG_NEW_FRIEND_OP_TYPE", "FLAG_NEW_FRIEND_INSERT");
			ContentValues insertValues = new ContentValues();
			// Column mapping shared with updateNewFriend: number from remark, fromtype from type,
			// frompeople from title, visibility from status.
			insertValues.put("number", aData.getRemark());
			insertValues.put("fromtype", aData.getType());
			insertValues.put("frompeople", aData.getTitle());
			insertValues.put("visibility", aData.getStatus());
			Uri insertUri = context.getContentResolver().insert(RcsUris.NEW_FRIEND_URI, insertValues);
			if (insertUri == null)
			{
				LogApi.i("CAAS UI :", "INSERT NEW FRIENDS IS NULL ");
				llRes = -2;
			}
			else
			{
				llRes = Long.parseLong(insertUri.getLastPathSegment());
			}
		}

		return llRes;
	}

	/**
	 * load new friends from database to memory
	 */
	public void loadNewFriends()
	{
		// Rows come newest first and the loop walks them from the last, so they are handled in
		// ascending _id order.
		String sqlLoadNewFriend = "select _id, number, fromtype, frompeople, visibility from newFriend order by _id desc";
		Cursor cursor = null;
		SQLiteDatabase database = null;

		try
		{

			int iFriendSize = 0;
			// Opens the database file directly rather than through the content resolver; the
			// finally block closes cursor and database, and any exception is logged and swallowed.
			database = new TvRcsOpenHelper(context).getReadableDatabase();
			if (database != null)
			{
				LogApi.d("TVRCS_UI", "" + database.isOpen());
				if (database.isOpen())
				{
					synchronized (lock)
					{
						cursor = database.rawQuery(sqlLoadNewFriend, null);
					}

					if (cursor.moveToLast())
					{
						LogApi.d("TVRCS_UI", "New Friends -> Enter readNewFriends");

						do
						{
							ContactsNewFriends newFriend = new ContactsNewFriends();
							// The row _id is kept in the time field; updateNewFriend later uses it
							// as the row key.
							newFriend.setTime(cursor.getLong(0));
							newFriend.setRemark(cursor.getString(1));
							newFriend.setType(cursor.getInt(2));
							newFriend.setTitle(cursor.getString(3));

							// Only visibility 1 rows count. A visible row whose number has no name
							// in ContactCache is deleted from the table, and ContactCache names
							// are filled by loadContacts through putName, so this check depends on
							// contacts being loaded first. Other visible rows go to the cache with
							// status 1; rows with any other visibility are skipped.
							if (!ContactCache.getInstance().hasName(cursor.getString(1))
									&& (cursor.getInt(4) == 1))
							{
								// The delete goes through the content resolver and also writes the
								// delete op-type flag.
								deleteNewFriend(cursor.getLong(0));
							}
							else if (cursor.getInt(4) == 1)
							{
								iFriendSize++;
								newFriend.setStatus(1);
								ContactCache.getInstance().putNewFriend(newFriend);
							}

						}
						while (cursor.moveToPrevious());
						LogApi.d("TVRCS_UI", "New Friends -> NewFriendsSize=" + iFriendSize);

					}
					LogApi.d("TVRCS_UI", "New Friends -> Leave readNewFriends");
				}
				else
				{
					DatabaseUtil.closeQuietly(database);
				}
			}
		}
		catch (Exception e)
		{
			LogApi.e("DBContacts", "loadNewFriends Exception -> " + e.getMessage());
		}
		finally
		{
			DatabaseUtil.closeQuietly(cursor);
			DatabaseUtil.closeQuietly(database);
		}
	}

	/**
	 * remove contact by Id
	 * @param aContactId
	 */
	public void removeContactById(int aContactId)
	{
		// Removes only the first entry with this raw contact id, and from memory only; breaking
		// right after the removal keeps the for-each iterator from advancing over the modified
		// list.
		for (ContactsItemInfo itemTmp : ContactsManager.getInstance().getPendingQueue())
		{
			if (itemTmp.getRawContactId() == aContactId)
			{
				ContactsManager.getInstance().getPendingQueue().remove(itemTmp);
				break;
			}
		}

	}

	/**
	 * delete contact from database
	 * @param aId
	 * @return true if delete successes
	 */
	public boolean deleteContact(long aId)
	{
		// Deletes the row by _id only; the queue and ContactCache keep the contact until
		// removeContactById or loadContacts changes them.
		int iDel = context.getContentResolver().delete(RcsUris.CONTACTS_URI, "_id=" + aId, null);
		return iDel > 0;
	}

	/**
	 * check whether the phone number is stored in phone book
	 * @param aPhoneNumber
	 * @return exist or not
	 */
	public boolean hasContactPhone(String aPhoneNumber)
	{
		String[] columns = new String[] { "_id", "name", "identityid", "portrait", "pinyin" };
		Cursor cursor = null;
		try
		{
			LogApi.d("TVRCS_UI", "Enter selectContactPhone");
			// Matches on identityid, the column insertContact fills from getNumbers, so
			// aPhoneNumber must be in that same form.
			cursor = context.getContentResolver().query(RcsUris.CONTACTS_URI, columns,
					"identityid=?", new String[] { aPhoneNumber }, null);
			if (cursor != null)
			{
				int iCount = cursor.getCount();
				LogApi.d("TVRCS_UI", "iCount=" + iCount);
				LogApi.d("TVRCS_UI", "Leave selectContactPhone");
				cursor.close();
				if (iCount > 0)
				{
					return true;
				}
			}
		}
		catch (Exception e)
		{
			// Any exception during the query is logged and reported as no match.
			LogApi.d("TVRCS_UI", "hasContactPhone -> no contact read perssion \n" + e.getMessage());
		}
		finally
		{
			DatabaseUtil.closeQuietly(cursor);
		}

		return false;

	}

	/**
	 * add Contact to memory in sorted order
	 * @param aItem
	 * @return index in the pending contact list
	 */
	public int addContactSorted(ContactsItemInfo aItem)
	{
		int iIndex = 0;
		{
			if ((ContactsManager.getInstance().getPendingQueue() == null) || (aItem == null))
			{
				iIndex = -2;
			}
			else
			{
				// The slot comes from findInsertPosition, so the queue must already be sorted; the
				// returned index is where the item now sits.
				iIndex = findInsertPosition(aItem.getPinyin());
				if (iIndex != -1)
				{
					ContactsManager.getInstance().getPendingQueue().add(iIndex, aItem);
				}
				else
				{
					ContactsManager.getInstance().getPendingQueue().add(0, aItem);
					iIndex = 0;
				}
			}
		}

		return iIndex;
	}

	/**
	 * @param aNumber
	 * @return result type :ContactsItemInfo
	 */
	public static ContactsItemInfo lookForIndex(String aNumber)
	{
		ContactsItemInfo resultV = null;
		LogApi.d("TVRCS_UI", "Enter lookForIndex");
		LogApi.d("TVRCS_UI", "lookForIndexMatchAll number = " + aNumber);
		if (aNumber == null)
		{
			return resultV;
		}

		// Reads only ContactCache through getContact; a null number returns null before the cache
		// is touched.
		resultV = ContactCache.getInstance().getContact(aNumber);
		LogApi.d("TVRCS_UI", "Leave lookForIndex");
		return resultV;
	}

	/**
	 * load contacts from database to memory
	 */
	public void loadContacts()
	{
		// The queue and ContactCache are emptied before the query, so if the table is empty, the
		// database is not open or the read throws, both stay empty and no broadcast is sent.
		ContactsManager.getInstance().getPendingQueue().clear();
		LinkedList<ContactsItemInfo> contactList = null;
		// Ordering by pinyin with NOCASE gives the case-insensitive order that findInsertPosition
		// searches; for pinyin "Bob" and "alice" the queue becomes alice, Bob.
		String sqlLoadContacts = "select _id, name, identityid, portrait, pinyin, group_name, is_favourite "
				+ "from contacts order by pinyin COLLATE NOCASE";
		ContactCache.getInstance().clearCaches();
		Cursor cursor = null;
		SQLiteDatabase database = null;

		try
		{
			database = new TvRcsOpenHelper(context).getReadableDatabase();
			if (database != null)
			{
			    LogApi.d("TVRCS_UI",""+database.isOpen());
			    if(!database.isOpen()){
			        DatabaseUtil.closeQuietly(database);
			        return;
			    }
				cursor = database.rawQuery(sqlLoadContacts, null);
				if (cursor.moveToFirst())
				{
					LogApi.d("TVRCS_UI", "Enter readContacts");
					LogApi.d("TVRCS_UI", "ContactsSize=" + cursor.getCount());
					contactList = new LinkedList<ContactsItemInfo>();
					do
					{
						ContactsItemInfo info = new ContactsItemInfo();
						// These reads mirror the insertContact mapping: name into phone number,
						// identityid into numbers, portrait into display name, group_name into
						// name.
						info.setContactId(cursor.getLong(0));
						info.setPhoneNumber(cursor.getString(1));
						info.setNumbers(cursor.getString(2));
						info.setDisplayName(cursor.getString(3));
						info.setPinyin(cursor.getString(4));
						info.setName(cursor.getString(cursor.getColumnIndex("group_name")));
						info.setChecked((cursor.getInt(cursor.getColumnIndex("is_favourite")) == 1));

						// Each row is registered in ContactCache as it is read, while the cursor
						// is still open.
						ContactCache.getInstance().putName(info.getNumbers(), info.getPhoneNumber());
						ContactCache.getInstance().putContact(info);
						contactList.offer(info);
					}
					while (cursor.moveToNext());
				}
				LogApi.d("TVRCS_UI", "Leave readContacts");

			}
		}
		catch (Exception e)
		{
			LogApi.e("DBContacts", "loadContacts Exception -> " + e.getMessage());
		}
		finally
		{
			DatabaseUtil.closeQuietly(cursor);
			DatabaseUtil.closeQuietly(database);
		}

		// The queue is published after the database is closed, and only when at least one row was
		// read.
		if (contactList != null)
		{
			ContactsManager.getInstance().setPendingQueue(contactList);

			// Builds a pinyin list from each phone number in queue order; ContactsManager rebuilds
			// its index from it before listeners are told through the local QUERY_CONTACTS
			// broadcast.
			List<String> listPinyin = new ArrayList<String>();
			for (ContactsItemInfo item : ContactsManager.getInstance().getPendingQueue())
			{
				listPinyin.add(ContactUtils.toPinyin(item.getPhoneNumber()));
				ContactCache.getInstance().putName(item.getNumbers(), item.getPhoneNumber());
			}

			ContactsManager.getInstance().setPendingContacts(listPinyin);
			ContactsManager.getInstance().buildPendingIndex();
			Intent loadContact = new Intent("intent.action.QUERY_CONTACTS");
			LocalBroadcastManager.getInstance(context).sendBroadcast(loadContact);
		}

	}

	/**
	 * delete new friend from database
	 * @param aNewFriendID
	 * @return true if delete successes
	 */
	public boolean deleteNewFriend(long aNewFriendID)
	{
		// Negative ids return false before the flag is written; otherwise the delete op-type flag
		// is set first and the delete runs under lock, returning true when at least one row was
		// removed.
		if (aNewFriendID < 0)
		{
			return false;
		}
		PreferenceStore.getInstance(context, "FINDNEWFRIENDS").putString(
				"FLAG_NEW_FRIEND_OP_TYPE", "FLAG_NEW_FRIEND_DELETE");
		synchronized (lock)
		{
			{

				int iDel = context.getContentResolver().delete(RcsUris.NEW_FRIEND_URI,
						"_id=" + aNewFriendID, null);
				return iDel > 0;
			}
		}
	}

	/**
	 * update new friend in database
	 * @param aNewFriend
	 * @return true if update success
	 */
	public boolean updateNewFriend(ContactsNewFriends aNewFriend)
	{
		// getTime holds the row _id, as set by loadNewFriends and queryNewFriendsByNumber; a
		// negative id returns false without touching the flag.
		long iUpdateId = aNewFriend.getTime();
		if (iUpdateId < 0)
		{
			return false;
		}
		PreferenceStore.getInstance(context, "FINDNEWFRIENDS").putString(
				"FLAG_NEW_FRIEND_OP_TYPE", "FLAG_NEW_FRIEND_UPDATE");
		ContentValues updateValues = new ContentValues();
		updateValues.put("number", aNewFriend.getRemark());
		updateValues.put("fromtype", aNewFriend.getType());
		updateValues.put("frompeople", aNewFriend.getTitle());
		updateValues.put("visibility", aNewFriend.getStatus());
		synchronized (lock)
		{
			int iUpdate = context.getContentResolver().update(RcsUris.NEW_FRIEND_URI, updateValues,
					"_id=" + iUpdateId, null);
			return iUpdate > 0;
		}

	}

	/**
	 * look for the contact matched exactly
	 * @param aNumber
	 * @return matching contact or null
	 */
	public static ContactsItemInfo lookForIndexMatchAll(String aNumber)
	{
		ContactsItemInfo resultV = null;
		LogApi.d("TVRCS_UI", "Enter lookForIndexMatchAll");
		LogApi.d("TVRCS_UI", "lookForIndexMatchAll number = " + aNumber);
		if (aNumber == null)
		{
			return resultV;
		}
		// Uses getContactExact where lookForIndex uses getContact; lookForContact picks this one
		// once ContactsManager reports the contacts as loaded.
		resultV = ContactCache.getInstance().getContactExact(aNumber);
		LogApi.d("TVRCS_UI", "Leave lookForIndexMatchAll");
		return resultV;
	}

	/**
	 * sort the memory info
	 * @param aItem
	 */
	public void resortContact(ContactsItemInfo aItem)
	{
		{
			// Finds the item by equals and removes it before searching, so its old slot does not
			// shift the result, then reinserts it at the sorted position; an item not in the queue
			// is not added.
			for (int i = 0; i < ContactsManager.getInstance().getPendingQueue().size(); i++)
			{
				if (ContactsManager.getInstance().getPendingQueue().get(i).equals(aItem))
				{
					ContactsManager.getInstance().getPendingQueue().remove(aItem);

					ContactsManager.getInstance().getPendingQueue().add(findInsertPosition(aItem.getPinyin()),
							aItem);
					break;
				}
			}

		}
	}

	/**
	 * query the new friends
	 * @param number
	 * @return list of ContactsNewFriends or null
	 */
	public List<ContactsNewFriends> queryNewFriendsByNumber(String number)
	{
		List<ContactsNewFriends> result = null;
		// A blank number, a database that is not open, no rows or an SQLiteException all return
		// null; other exceptions propagate after the finally block closes cursor and database.
		if (ContactUtils.isBlank(number))
		{
			return result;
		}

		final String sql = "select _id, number, fromtype, frompeople, visibility from newFriend where number=?";
		Cursor cursor = null;
		SQLiteDatabase database = null;
		List<ContactsNewFriends> list = null;
		try
		{
			database = new TvRcsOpenHelper(context).getReadableDatabase();
			if (database != null)
			{
			    LogApi.d("TVRCS_UI",""+database.isOpen());
			    if(!database.isOpen()){
			        DatabaseUtil.closeQuietly(database);
	                return result;
	            }
				{
					synchronized (lock)
					{
						cursor = database.rawQuery(sql, new String[] { number });
					}
				}
				// With no ORDER BY the rows come in whatever order the query yields, and the loop
				// adds them in reverse of it; every visibility value is kept, unlike in
				// loadNewFriends.
				if (cursor.moveToLast())
				{
					LogApi.d("TVRCS_UI", "New Friends -> Enter readNewFriendsByNumber");
					LogApi.d("TVRCS_UI", "New Friends -> Read newFriends Size=" + cursor.getCount());
					list = new ArrayList<ContactsNewFriends>();

					do
					{
						ContactsNewFriends newFriend = new ContactsNewFriends();
						newFriend.setTime(cursor.getLong(0));
						newFriend.setRemark(cursor.getString(1));
						newFriend.setType(cursor.getInt(2));
						newFriend.setTitle(cursor.getString(3));
						newFriend.setStatus(cursor.getInt(4));
						list.add(newFriend);
					}
					while (cursor.moveToPrevious());
				}
				LogApi.d("TVRCS_UI", "New Friends -> Leave readNewFriendsByNumber");
			}
		}
		catch (SQLiteException sqle)
		{
			LogApi.e("DBContacts", "queryNewFriends SQLiteException -> " + sqle.getMessage());
		}
		finally
		{
			DatabaseUtil.closeQuietly(cursor);
			DatabaseUtil.closeQuietly(database);
		}

		if (list != null)
		{
			// The caller gets a shallow copy of the ArrayList; the ContactsNewFriends objects
			// themselves are shared.
			result = (List<ContactsNewFriends>) ((ArrayList<ContactsNewFriends>) list).clone();
		}
		return result;
	}

	/**
	 * update contact info in database and memory
	 * @param aContact
	 * @return true for success
	 */
	public boolean updateContact(ContactsItemInfo aContact)
	{
		// Writes the insertContact column mapping to the row whose _id equals getRawContactId; the
		// queue is updated only when at least one row changed, and false is returned for a null
		// contact or no matching row.
		if (aContact == null)
		{
			return false;
		}
		ContentValues updateValues = new ContentValues();
		updateValues.put("name", aContact.getPhoneNumber());
		updateValues.put("identityid", aContact.getNumbers());
		updateValues.put("portrait", aContact.getDisplayName());
		updateValues.put("pinyin", aContact.getPinyin());
		updateValues.put("group_name", aContact.getName());
		updateValues.put("is_favourite", aContact.isChecked() ? 1 : 0);
		long iUpdateId = aContact.getRawContactId();
		int iUpdate = context.getContentResolver().update(RcsUris.CONTACTS_URI, updateValues,
				"_id=" + iUpdateId, null);
		if (iUpdate > 0)
		{
			// Index 1 makes replaceContactAt search the queue from its first entry.
			replaceContactAt(1, aContact);
			return true;
		}
		return false;
	}

	/**
	 * look for the contact of a call's peer; a peer with no digits (a conference) has none
	 * @param aNumber
	 * @return matching contact or null
	 */
	public static ContactsItemInfo queryByNumber(String aNumber)
	{
		// An empty normalized number returns null before any cache lookup.
		if (PhoneNumberUtils.normalize(aNumber).length() == 0)
		{
			return null;
		}
		return lookForContact(aNumber);
	}

	/**
	 * look for one contact
	 * @param aNumber
	 * @return matching contact or null
	 */
	public static ContactsItemInfo lookForContact(String aNumber)
	{
		ContactsItemInfo resultV = null;
		if (null == aNumber)
		{
			resultV = null;
		}
		else
		{
			// The number passes through PhoneNumberUtils and then ContactUtils normalization, and
			// the cache lookups use that combined form.
			String strFormatNumber = ContactUtils.normalizePhoneNumber(PhoneNumberUtils.normalize(aNumber));

			// Until ContactsManager reports the load done, the getContact lookup is used instead
			// of the exact one.
			resultV = ContactsManager.getInstance().isLoaded() ? lookForIndexMatchAll(strFormatNumber)
					: lookForIndex(strFormatNumber);
		}

		return resultV;

	}

	/**
	 * contact of a number: the saved one, else one carrying the number as its name
	 * @param aNumber
	 * @return contact, never null
	 */
	public static ContactsItemInfo getContactInfo(String aNumber)
	{
		// The fallback is built fresh on each miss and is never added to the queue or
		// ContactCache, so later lookups still miss.
		ContactsItemInfo info = lookForContact(aNumber);
		if (null == info)
		{
			info = new ContactsItemInfo();
			info.setNumber(aNumber);
			info.setName(aNumber);
			info.setDisplayName(aNumber);
		}
		return info;
	}
}
