/*
 * Supplies contact portraits from the shared ContactCache and falls back to a default portrait
 * chosen by contact id. getPortrait for a ContactSummary or a Phone also queues a PortraitLoadTask
 * on a lazily created pool of five threads when the cache has no usable bitmap, and returns the
 * default at once. The other overloads and getCachedPortrait only read the cache. shutdown stops
 * the pool, and the next cache miss builds a new one.
 */
package com.huawei.xs.widget.contacts.service;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Handler;

import com.huawei.rcs.call.ContactCallLog;
import com.huawei.rcs.contact.ContactApi;
import com.huawei.rcs.contact.ContactSummary;
import com.huawei.rcs.contact.Phone;
import com.huawei.xs.widget.base.service.ContactCache;
import com.huawei.xs.widget.base.service.ContactsItemInfo;
import com.huawei.xs.widget.base.service.ContactsNewFriends;
import com.huawei.xs.widget.base.util.DefaultPortraitProvider;
import com.huawei.xs.widget.base.util.PhoneNumberUtils;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class XSContactPortraitLoader {

	private ExecutorService executor;

	final Handler handler = new PortraitHandler(this);
	PortraitCallback callback;
	final ContactCache cache;
	final Context context;

	public XSContactPortraitLoader(Context context){
		this.context = context;
		cache = ContactCache.getInstance();
	}

	/**
	 * Uses the loader's own context and ignores the parameter. A call log entry is resolved to a
	 * Phone by its peer number; an unknown number or an unsupported type yields null.
	 */
	final Bitmap loadPhoto(Context context, Object item){
		Bitmap bitmap = null;
		if (item != null) {
			if (item instanceof ContactSummary) {
				bitmap = ((ContactSummary)item).getPhoto(this.context);
			}else if (item instanceof Phone){
				bitmap = ((Phone)item).getPhoto(this.context);
			}else if (item instanceof ContactCallLog) {
				Phone phone = ContactApi.getPhone(((ContactCallLog)item).getPeerInfo().getNumber());
				bitmap = (phone == null) ? null : phone.getPhoto(this.context);
			}
		}
		return bitmap;
	}

	/**
	 * Returns null for a null person. A recycled bitmap counts as a cache miss, just like a
	 * missing one.
	 */
	private Bitmap loadBitmap(Object person){
		Bitmap photo = null;
		if (person == null) {
			return photo;
		}

		long contactId = getContactId(person);
		String cacheKey = Long.toString(contactId);
		photo = cache.getBitmap(cacheKey);
		if ((photo == null) || (photo.isRecycled())){
			// load the real portrait in the background, show the default one meanwhile
			getExecutor().submit(new PortraitLoadTask(this, person));
			photo = DefaultPortraitProvider.getDefaultPortrait(contactId);
		}

		return photo;
	}

	/**
	 * Returns 0 for null and for any type other than ContactSummary and Phone, so all such items
	 * share the cache key "0".
	 */
	long getContactId(Object person){
		long contactId = 0L;
		if (person != null) {
			if (person instanceof ContactSummary) {
				contactId = ((ContactSummary)person).getContactId();
			}else if (person instanceof Phone){
				contactId = ((Phone)person).getContactId();
			}
		}
		return contactId;
	}

	private ExecutorService getExecutor(){
		// Locks the same monitor as the synchronized shutdown, so creating the pool and shutting
		// it down cannot interleave.
		synchronized(this){
			if (this.executor == null){
				this.executor = Executors.newFixedThreadPool(5);
			}
			return this.executor;
		}
	}

	/**
	 * Looks only in the cache and never starts a background load. A String is used directly as the
	 * cache key, and on a miss it falls through to the contact-id path, where getContactId returns
	 * 0. ContactsItemInfo always gets the default portrait for its contact id. ContactsNewFriends
	 * gets a default keyed by its normalized number parsed as a long, which throws
	 * NumberFormatException if that text is not a plain integer.
	 */
	private Bitmap resolvePortrait(Object person){
		Bitmap photo = null;
		if ((person instanceof String)) {
			photo = cache.getBitmap(person.toString());
			if ((photo == null) || (photo.isRecycled()))
			    ;
			else
				return photo;
		}else if (person instanceof ContactsItemInfo){
			return DefaultPortraitProvider.getDefaultPortrait(((ContactsItemInfo)person).getContactId());
		}else if ((person instanceof ContactsNewFriends)) {
			return DefaultPortraitProvider.getDefaultPortrait(Long.parseLong(PhoneNumberUtils.normalize(((ContactsNewFriends)person).getNumber())));
		}

		long contactId = getContactId(person);
        photo = cache.getBitmap(Long.toString(contactId));
		if ((photo == null) || (photo.isRecycled())) {
			photo = DefaultPortraitProvider.getDefaultPortrait(contactId);
		}
		return photo;
	}

	public Bitmap getPortrait(ContactSummary item){
		return loadBitmap(item);
	}

	public Bitmap getPortrait(Phone item){
		return loadBitmap(item);
	}

	public Bitmap getPortrait(ContactsItemInfo item){
		return resolvePortrait(item);
	}

	public Bitmap getPortrait(ContactsNewFriends item){
		return resolvePortrait(item);
	}

	/**
	 * Already queued tasks still run; clearing the field makes the next miss in loadBitmap create
	 * a fresh pool.
	 */
	public synchronized void shutdown(){
		if (this.executor != null){
			this.executor.shutdown();
			this.executor = null;
		}
	}

	public void setCallback(PortraitCallback callback){
		this.callback = callback;
	}

	/**
	 * Accepts the same types as getPortrait but never queues a load; it returns the cached bitmap
	 * or the default.
	 */
	public Bitmap getCachedPortrait(ContactSummary item){
		return resolvePortrait(item);
	}

	public Bitmap getCachedPortrait(Phone item){
		return resolvePortrait(item);
	}
}
