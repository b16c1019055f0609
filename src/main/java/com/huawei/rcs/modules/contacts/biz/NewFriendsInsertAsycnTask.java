/*
 * Adds a new-friend record in the background unless one with the same number already exists. Back
 * on the UI thread, the record is given its new id and status 1 and is put into ContactCache. The
 * friend passed to insertFriend is kept in a field so onInsertResult can finish it.
 */
package com.huawei.rcs.modules.contacts.biz;

import android.content.Context;
import android.os.AsyncTask;

import com.huawei.rcs.log.LogApi;
import com.huawei.xs.widget.base.service.ContactCache;
import com.huawei.xs.widget.base.service.ContactsNewFriends;
import com.huawei.xs.widget.contacts.db.DBContacts;

import java.util.List;

public class NewFriendsInsertAsycnTask extends AsyncTask {

	private final Context context;
	private ContactsNewFriends newFriend;
	private final String tag = getClass().getName();

	public NewFriendsInsertAsycnTask(Context ctx) {
		this.context = ctx;
	}

	@Override
	protected Object doInBackground(Object... params) {
		// execute() hands over an Object[], so its items are copied into a typed array.
		return insertFriend(java.util.Arrays.copyOf(params, params.length, ContactsNewFriends[].class));
	}

	@Override
	protected void onPostExecute(Object result) {
		onInsertResult((Long) result);
	}

	protected Long insertFriend(ContactsNewFriends... datas) {
		Long id = -1L;

		// Only the first argument is used; any further ones are ignored.
		if (datas != null && datas.length > 0 && datas[0] instanceof ContactsNewFriends) {
			this.newFriend = datas[0];

			DBContacts contacts = new DBContacts(context);
			List list = contacts.queryNewFriendsByNumber(newFriend.getNumber());

			// An existing row for the number skips the insert and leaves id at -1.
			if (list == null || list.size() == 0) {
				id = contacts.insertNewFriend(newFriend);
			}
		}
		return id;
	}

	protected void onInsertResult(Long result) {

		if (null == result) {
			LogApi.i(tag, "New Friends -> Result is null");
			return;
		}

		// Any result of -1 or lower, including a skipped duplicate, takes the branch that logs a
		// failed insert.
		if (result > -1L) {
			newFriend.setId(result.longValue());

			saveNewFriend(newFriend);

		} else {
			LogApi.i(tag, "New Friends -> Insert db failed in NewFriendsInsertAsycnTask, number:"
					+ newFriend.getNumber());
		}
	}

	private void saveNewFriend(ContactsNewFriends newFriend) {
		// Status 1 is set before the friend is cached.
		newFriend.setStatus(1);
		ContactCache.getInstance().putNewFriend(newFriend);
		LogApi.i(tag, "New Friends -> Find a new friend:" + newFriend.getNumber());
	}

}
