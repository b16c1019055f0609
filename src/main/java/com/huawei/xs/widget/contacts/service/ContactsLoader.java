/*
 * Loads contact data from the contact and messaging APIs and keeps it in fields that
 * ContactsDataManager reads. These include new-friend phones and summaries, favourites, the group
 * list, and letter indexes over them. Heavy loads are submitted as tasks to a single-thread
 * executor, so they run one at a time in submission order, and a rejected task is only logged. The
 * constructor subscribes two observers to notifier singletons, which turn phone, contacts,
 * favourite and group events into calls back into this loader. newFriendsLoaded and retryCount
 * decide whether empty API results are accepted. Until retryCount reaches 3, an empty result
 * leaves the previous data in place and marks loading as not done.
 */
package com.huawei.xs.widget.contacts.service;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Handler;

import com.huawei.rcs.contact.ContactApi;
import com.huawei.rcs.contact.ContactSummary;
import com.huawei.rcs.contact.Phone;
import com.huawei.rcs.log.LogApi;
import com.huawei.rcs.message.MessagingApi;
import com.huawei.xs.widget.base.service.ContactCache;
import com.huawei.xs.widget.base.service.ContactsItemInfo;
import com.huawei.xs.widget.base.util.BitmapUtil;
import com.huawei.xs.widget.contacts.db.DBContacts;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Locale;
import java.util.Observer;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.RejectedExecutionException;

class ContactsLoader {

	private final Observer phoneObserver = new ContactsPhoneObserver(this);
	private final Observer groupObserver = new GroupContactObserver(this);
    private List newFriendPhones;
    Context context;
    boolean newFriendsLoaded;
    final byte[] lock = new byte[1];

    private LinkedList contactList = new LinkedList();
    private final HashSet uniqueKeys = new HashSet();
    private final HashSet unknownKeys = new HashSet();
    /**
     * Receives the delayed message 4 that GroupContactObserver posts; group events within one
     * second of each other collapse into one message.
     */
    final Handler handler = new LoaderHandler(this);

    /**
     * Once this reaches 3, empty phone and summary results are accepted as loaded instead of being
     * rejected.
     */
    int retryCount = 0;
    /**
     * Maps contact id to summary. cacheSummaries refills it on each accepted summary load, and
     * getSummariesByIds reads it.
     */
    private final HashMap summaryById = new HashMap();

    /**
     * One worker thread, so load, favourite, group, mobile and presence tasks never overlap and
     * run in the order they were submitted.
     */
    private final ExecutorService executor = Executors.newSingleThreadExecutor();
    
    private List groupList;
    private boolean hasGroups;
    private List sourceList;
    private HashMap sourceIndex;
    private List newFriendSummaries;
    private HashMap summaryIndex;
    private HashMap numberIndex;
    private List mobileContacts;
    private List favouritePhones;
    private List favouriteContacts;
    private List favouriteSummaries;
    private HashMap sortIndex;
    /**
     * Maps phone id to Phone from the last accepted new-friend phone load; getPhonesByIds returns
     * only phones found here.
     */
    private HashMap phoneById;
    
    /**
	 * init phoneObserver & groupObserver, listen
	 * Phone and group contact change
	 * */
    protected ContactsLoader(){
        ContactsContentNotifier.getInstance().addObserver(this.phoneObserver);
        ContactEventNotifier.getInstance().addObserver(this.groupObserver);
    }

    /**
     * Takes the first character of the sort key and upper-cases it with the English locale so the
     * result does not depend on the device locale. It returns that letter if it is A to Z, and "#"
     * otherwise. For example, "zhang" gives "Z", while "3abc", an empty key and a null key each
     * give "#". Any other type is cast to String, so a non-String object throws
     * ClassCastException.
     */
    private String getSortLetter(Object object){
        String sortkey;
        if (object instanceof ContactSummary){ 
            sortkey = ((ContactSummary)object).getSortkey();
        }else if (object instanceof Phone){

            sortkey = ((Phone)object).getSortkey(); 
        }else if (object instanceof ContactsItemInfo){

            sortkey = ((ContactsItemInfo)object).getSortKey(); 
        }else{
        
            sortkey = (String)object; 
        }
        String letter;
        if (sortkey != null && sortkey.length() > 0){
            letter = sortkey.substring(0, 1).toUpperCase(Locale.ENGLISH);  
            if (!letter.matches("[A-Z]"))   
            {      
                letter = "#"; 
            }   
        }else   
        {      
            letter = "#"; 
        } 
        return letter;
    }

    /**
     * Get the loaded new friend phones belonging to the given contact ids.
     * @param ids contact ids
     * @return the matching phones, or null when there are none to look up
     */
    private List getPhonesByIds(ArrayList ids){
        if ((ids != null) && (ids.size() > 0) && (this.phoneById != null)){
            List phones = new ArrayList();
            List contacts = new ArrayList();
            for(Long contactId : (ArrayList<Long>) ids){
                // Fetches every phone of each favourite contact from ContactApi before filtering
                // against the loaded new-friend phones.
                List innerPhones = ContactApi.getContact(contactId.longValue()).getPhones();
                if (innerPhones != null){
                    contacts.addAll(innerPhones);
                }
            }
            // Matching is by phone id, and the instance from phoneById is kept instead of the
            // fetched one, so the results share objects with newFriendPhones.
            Iterator iter = contacts.iterator();
            while (iter.hasNext())
            {
                Phone phone = (Phone)iter.next();
                long phoneId = phone.getId();
                if (this.phoneById.containsKey(Long.valueOf(phoneId))){
                    phone = (Phone)this.phoneById.get(Long.valueOf(phoneId));
                    phones.add(phone);
                }
            }
            return phones;
        }
        return null;
    }

    void refreshNewFriendPhones(Phone phone){
        if (phone != null){
            loadNewFriendPhones();
        }
    }

    /**
     * Keeps the order of ids and skips ids missing from summaryById; null or empty ids give null
     * rather than an empty list.
     */
    private List getSummariesByIds(ArrayList ids){
		if ((ids != null) && (ids.size() > 0)){
			List lists = new ArrayList();
			for(Long id : (ArrayList<Long>) ids){
				if (this.summaryById.containsKey(id))
					lists.add((ContactSummary)this.summaryById.get(id));
			}
			return lists;
		}
		return null;
	}

    /**
     * Refreshes the masked portrait only when one is already cached for the phone's contact id, so
     * contacts without a cached portrait stay uncached.
     */
    void updatePhotoCache(Phone phone){
		String contactId = Long.toString(phone.getContactId());
		ContactCache contactCache = ContactCache.getInstance();
		if (contactCache.getBitmap(contactId) != null) {
			Bitmap bitmap = phone.getPhoto(context);
			bitmap = BitmapUtil.applyDefaultMask(bitmap);
			contactCache.putBitmap(contactId, bitmap);
		}
	}

    /**
     * Maps each letter to the position of its first phone, so on a list sorted by key each entry
     * marks where that letter's section starts. For example, keys Anna, Amy, Bob give {A=0, B=2}.
     */
    private HashMap buildLetterIndex(List lists){
		HashMap indexMap = new HashMap();
		int index = 0;
		for (Iterator iterator = lists.iterator();iterator.hasNext();){
			Phone phone = (Phone)iterator.next();
			String key = getSortLetter(phone);
			if (!indexMap.containsKey(key)){
				indexMap.put(key, Integer.valueOf(index));
			}
			index++;
		}
		return indexMap;
	}

    void refreshSummaryState(Phone phone){
        if (phone != null){
            loadNewFriendSummaries();
        }
    }

    /**
     * Builds the same first-position index over plain strings; null or empty input gives an empty
     * map rather than null.
     */
    private HashMap buildNumberIndex(List numbers){
		HashMap indexMap;
		if ((numbers != null) && (numbers.size() > 0)){
			indexMap = new HashMap();
			int index = 0;
			for (Iterator iterator = numbers.iterator(); iterator.hasNext();){
				String name = ((String)iterator.next()).toString();
				String key = getSortLetter(name);
				if (!indexMap.containsKey(key)) {
					indexMap.put(key, Integer.valueOf(index));
				}
				index++;
			}
		}else{
			indexMap = new HashMap();
		}
		return indexMap;
	}

    /**
     * Queues a presence refresh for one phone behind any pending load on the single worker.
     */
    void refreshPresence(Phone phone){
		try{
			executor.submit(new PresenceRefreshTask(this, phone));
		}catch (RejectedExecutionException rejectedExecutionException){
			LogApi.d("XSContactLoader", "refreshPresenceChangedContact thread rejected");
		}
	}

    private HashMap buildSummaryIndex(List summaries){
		HashMap indexMap = new HashMap();
		int index = 0;

		for(Iterator iterator = summaries.iterator(); iterator.hasNext();){
			ContactSummary summary = (ContactSummary)iterator.next();
			String key = getSortLetter(summary);
			if (!indexMap.containsKey(key)){
				indexMap.put(key, Integer.valueOf(index));
			}
			index++;
		}
		return indexMap;
	}

	/**
	 * When two phones share an id, the later one overwrites the earlier one.
	 */
	private HashMap buildPhoneIdMap(List phones){
		HashMap phoneIdMaps = new HashMap();
		for(Iterator iterator = phones.iterator(); iterator.hasNext();){
			Phone phone = (Phone)iterator.next();
			phoneIdMaps.put(Long.valueOf(phone.getId()), phone);
		}
		return phoneIdMaps;
	}

	/**
	 * Clears the map first, so contacts missing from the new list no longer resolve in
	 * getSummariesByIds.
	 */
	private void cacheSummaries(List summaries){
        this.summaryById.clear();
		for(Iterator iterator = summaries.iterator(); iterator.hasNext(); ) {
			ContactSummary summary = (ContactSummary)iterator.next();
			this.summaryById.put(Long.valueOf(summary.getContactId()), summary);
		}
	}

	/**
	 * Clears the cache's fallback names, then maps each new-friend phone number to its contact id
	 * as an alias and to its display name as a fallback name. It needs newFriendPhones to be
	 * loaded, because the size call throws NullPointerException while the list is still null.
	 */
	final void updateNumberCache(){
		ContactCache contactCache = ContactCache.getInstance();
		contactCache.clearFallbackNames();
		contactCache = ContactCache.getInstance();
		int index = this.newFriendPhones.size();

		for (int i = 0; i < index; i++) {
			Phone phone = (Phone)this.newFriendPhones.get(i);
			String number = phone.getNumber();
			contactCache.putAlias(number, String.valueOf(phone.getContactId()));
			contactCache.putFallbackName(number, phone.getDisplayname());
		}
	}

	final void saveToDb(){
		new DBContacts(context).loadNewFriends();
	}

	/**
	 * Reads the count first, then fetches exactly that many. A count of zero clears the favourite
	 * lists. The lookups rely on summaryById and phoneById, which are filled from the loaded
	 * new-friend data.
	 */
	final void loadFavourites(){
		int favouriteCount = ContactApi.getFavoriteContactCount();
        List contacts = null;

        if (favouriteCount > 0){
        	contacts = ContactApi.getFavoriteContactList(favouriteCount);
            ArrayList ids = new ArrayList();
            Iterator iter = contacts.iterator();
            while (iter.hasNext())
            {
                ContactSummary favoriteContact = (ContactSummary)iter.next();
                ids.add(Long.valueOf(favoriteContact.getContactId()));
            }
            this.favouriteSummaries = getSummariesByIds(ids);
            this.favouritePhones = getPhonesByIds(ids);
        }else{
        	this.favouriteSummaries = null;
        	this.favouritePhones = null;
        }
        // Both fields point to the same list object, or both are null.
        this.favouriteContacts = this.favouritePhones;
	}

	final void loadGroupFlag(){
        this.groupList = MessagingApi.getGroupListInContact();
        // True only for a non-null, non-empty group list.
        this.hasGroups = ((this.groupList != null) && (this.groupList.size() > 0));
        LogApi.d("XSContactLoader", "loadGroupContact()-->existedGroupContact==" + this.hasGroups);
	}

	final void restoreFromDb(){
		new DBContacts(this.context).loadContacts();
	}

	/**
	 * Returns at once while newFriendsLoaded is false and retryCount is under 3, so it proceeds
	 * only after an accepted summary load or once retries are used up. It searches phones with an
	 * empty query and treats a null result as empty. An empty result is rejected until retryCount
	 * reaches 3. When a result is accepted, the list, the phone-id map and the letter index are
	 * replaced together.
	 */
	final void loadNewFriendPhones(){
        if ((!this.newFriendsLoaded) && (this.retryCount < 3)){
            return;
        }

        List phones = ContactApi.searchPhone("", 1, false);
        if (phones == null){
            phones = new ArrayList();
        }
        if ((phones == null || phones.size() == 0) && (this.retryCount < 3))
        {
            this.newFriendsLoaded = false;
            LogApi.i("XSContactLoader", "New Friends -> phones is empty ");
            return;
        }
        this.newFriendsLoaded = true;
        this.newFriendPhones = phones;
        this.phoneById = buildPhoneIdMap(phones);
        this.sortIndex = buildLetterIndex(phones);
	}

	/**
	 * Accepts the summary list when it is non-empty, or any list once retryCount reaches 3.
	 * Acceptance sets newFriendsLoaded, which also unblocks loadNewFriendPhones, and refreshes
	 * summaryById and summaryIndex. An empty result before that clears newFriendsLoaded and keeps
	 * the old data.
	 */
	final void loadNewFriendSummaries() {
        List summaries = ContactApi.getContactSummaryList(1);
        if (summaries == null){
            summaries = new ArrayList();
        }

        if ((summaries != null) && (summaries.size() != 0) || (this.retryCount >= 3)){
        	this.newFriendSummaries = summaries;
            this.newFriendsLoaded = true;
            cacheSummaries(summaries);
            this.summaryIndex = buildSummaryIndex(summaries);
        }else {
            this.newFriendsLoaded = false;
            LogApi.i("XSContactLoader", "New Friends -> summaries is empty ");
        }
	}

    private void submitLoadAllTask(){
        LogApi.e("submitLoadAllThread", " start query contacts data ; ");
        try{
        	this.executor.submit(new LoadAllTask(this));
        }catch (RejectedExecutionException rejectedExecutionException){
        	LogApi.d("XSContactLoader", "loadAll thread rejected");
        }
    }

    final void submitLoadFavouritesTask(){
		try{
			this.executor.submit(new LoadFavouritesTask(this));
		}catch (RejectedExecutionException rejectedExecutionException){
			LogApi.d("XSContactLoader", "loadFavourites thread rejected");
		}
	}

    final void submitLoadGroupTask(){
        try{
        	this.executor.submit(new LoadGroupContactsTask(this));
        }catch (RejectedExecutionException rejectedExecutionException){
        	LogApi.d("XSContactLoader", "loadGroupContacts thread rejected");
        }
    }

    /**
     * Returns sourceIndex, which is set only by rebuildIndex, so it is null until rebuildIndex has
     * run.
     */
    protected HashMap getSortIndex(){
        return this.sourceIndex;
    }

	/**
	 * Returns null for a null or empty list, unlike buildNumberIndex, which returns an empty map.
	 */
	protected HashMap buildItemIndex(List items){
        if ((items != null) && (items.size() > 0)){
            HashMap indexMap = new HashMap();
            int index = 0;
            for (Iterator iterator = items.iterator();iterator.hasNext();){
                ContactsItemInfo itemInfo = (ContactsItemInfo)iterator.next();
                String key = getSortLetter(itemInfo);
                if (!indexMap.containsKey(key)){
                    indexMap.put(key, Integer.valueOf(index));
                }
                index++;
            }
            return indexMap;
        }
        return null;
    }

    public void setContext(Context context){
        this.context = context;
    }

    public void setContactList(LinkedList contactList){
        this.contactList = contactList;
    }

    protected List getGroupList(){
        return this.groupList;
    }

    public void setSourceList(List sourceList){
        this.sourceList = sourceList;
    }

    public LinkedList getContactList(){
        return this.contactList;
    }

    public HashSet getUniqueKeys(){
        return this.uniqueKeys;
    }

    protected List getNewFriendPhones(){
        return this.newFriendPhones;
    }

    protected List getFavouritePhones(){
        return this.favouritePhones;
    }

    protected List getFavouriteContacts(){
        return this.favouriteContacts;
    }

    protected List getNewFriendSummaries(){
        return this.newFriendSummaries;
    }

    protected HashMap getSummaryIndex() {
        return this.summaryIndex;
    }

    protected List getMobileContacts(){
        return this.mobileContacts;
    }

    protected HashMap getNumberIndex(){
        return this.numberIndex;
    }

    protected boolean hasGroups(){
        return this.hasGroups;
    }

    /**
     * The load-all task is queued ahead of the group task, and the single worker runs them in that
     * order.
     */
    protected void reloadAll(){
        submitLoadAllTask();
        submitLoadGroupTask();
    }

    public void rebuildIndex(){
        // Indexes sourceList by the first letter of each string; a sourceList that was never set
        // gives an empty map.
        this.sourceIndex = buildNumberIndex(this.sourceList);
    }

    protected void loadMobileContacts(){
        try{
        	this.executor.submit(new LoadMobileContactsTask(this));
        }catch (RejectedExecutionException rejectedExecutionException){
        	LogApi.d("XSContactLoader", "load mobile thread rejected");
        }
    }
}
