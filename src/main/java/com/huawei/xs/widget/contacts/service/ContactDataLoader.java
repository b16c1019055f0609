/*
 * Keeps the contact, phone, favourite and group data that ContactsManager hands to the contacts
 * screens. It loads this data through ContactApi and MessagingApi and derives lookup maps from it.
 * Each phone or summary list gets an index from the uppercase first letter of its sort key to the
 * position of the first entry with that letter, and the phone lists also get an id-to-Phone map.
 * Loads are queued as tasks on one single-thread executor, so they run one at a time in submission
 * order. Change notices reach the loader through ContactsChangeObserver and GroupChangeObserver,
 * which the constructor registers.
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

/**
 * 管理和处理联系人的具体数据。<br>
 */
class ContactDataLoader
{
    /**
     * Set by setContext, or replaced when ContactsChangeObserver receives a Context; updatePhoto
     * and the DBContacts calls need it to be non-null.
     */
    Context context;

    /**
     * Type 1 phones from ContactApi.searchPhone; savePhonesToCache iterates this list, so it must
     * be loaded first.
     */
    private List phoneList;

    private List mobileList;

    /**
     * Phones of favourite contacts, taken from phoneIdMap, so they are the same objects as in
     * phoneList; null when there are no favourites.
     */
    private List favouriteList;

    private List groupList;

    private List contactSummaries;

    private List favouriteSummaries;

    private List pendingContacts;

    private HashMap contactIndex;

    private HashMap favouriteIndex;

    private HashMap pendingIndex;

    /**
     * Maps a contact id to its type 1 summary; cacheSummaries refills it and
     * buildFavouriteSummaries reads it.
     */
    private final HashMap summaryById = new HashMap();

    /**
     * Maps a phone id to its Phone for phoneList; null when that list is empty or null.
     */
    private HashMap phoneIdMap;

    private HashMap mobileIdMap;

    private List favouriteResults;

    /**
     * Maps a sort letter to its first position in phoneList; mobileNumberIndex does the same for
     * mobileList.
     */
    private HashMap phoneNumberIndex;

    private HashMap mobileNumberIndex;

    private boolean groupExisted;

    private final Observer contactsObserver = new ContactsChangeObserver(this);

    private final Observer groupObserver = new GroupChangeObserver(this);

    final byte[] lock = new byte[1];

    /**
     * Replaced wholesale by setPendingQueue; getPendingQueue returns this same object, not a copy.
     */
    private LinkedList pendingQueue = new LinkedList();

    private final HashSet loadedIds = new HashSet();

    private final HashSet dirtyIds = new HashSet();

    /**
     * Runs on the main looper, whatever thread builds the loader.
     */
    final Handler handler = new LoaderHandler(this);

    /**
     * Has one worker thread, so a task submitted while another is running waits until that one
     * ends.
     */
    private final ExecutorService executor = Executors.newSingleThreadExecutor();

    /*
     * 向ContactsContentNotifier和ContactEventNotifier注册观察者
     */
    protected ContactDataLoader()
    {
        // Registering here means that creating a loader starts its reactions to change notices at
        // once; a second loader would register a second pair of observers.
        ContactsContentNotifier.getInstance().addObserver(this.contactsObserver);
        ContactEventNotifier.getInstance().addObserver(this.groupObserver);
    }

    final void loadGroupContacts()
    {
        try
        {
            // A rejection or a NullPointerException is only logged, so the reload is dropped and
            // nothing here retries it.
            this.executor.submit(new LoadGroupContactsTask(this));
        }
        catch (RejectedExecutionException e)
        {
            LogApi.d("XSContactLoader", "loadGroupContacts thread rejected");
        }
        catch (NullPointerException e)
        {
            LogApi.d("XSContactLoader", "loadGroupContacts thread null");
        }
    }

    /**
     * 取排序键的首字母并转为大写，如果不在A到Z之间，返回#。<br>
     * 
     * @param object object对象
     * @return 字符串
     */
    private String getSortLetter(Object object)
    {
        String str;
        // Accepts a ContactSummary, a Phone, a String or null; any other type fails the String
        // cast with a ClassCastException. For example, the sort key "wang" gives "W", "3d" gives
        // "#", and null or "" gives "#".
        if ((object instanceof ContactSummary))
            str = ((ContactSummary) object).getSortkey();
        else if ((object instanceof Phone))
            str = ((Phone) object).getSortkey();
        else
            str = (String) object;

        String sortLetter = "#";
        if ((str != null) && (str.length() > 0))
        {
            // Locale.ENGLISH keeps upper-casing independent of the device locale; a first
            // character outside A to Z, such as a Chinese character, still ends up as "#".
            sortLetter = str.substring(0, 1).toUpperCase(Locale.ENGLISH);

            if (!sortLetter.matches("[A-Z]"))
                sortLetter = "#";

        }
        return sortLetter;
    }

    private List buildFavouritePhones(ArrayList favoriteIds)
    {
        // Returns null when there are no favourite ids or phoneIdMap is not built, so loadPhones
        // must run first to get a non-null result.
        if ((null != favoriteIds) && (favoriteIds.size() > 0) && (phoneIdMap != null))
        {
            List phoneArr = new ArrayList();
            List rawPhoneList = new ArrayList();
            List conPhoneList;

            Iterator id = favoriteIds.iterator();
            while (id.hasNext())
            {
                long favoriteId = ((Long) id.next()).longValue();
                // Fetches each favourite contact in full to learn its phone ids; a duplicate id
                // adds its phones twice.
                conPhoneList = ContactApi.getContact(favoriteId).getPhones();
                if (null != conPhoneList)
                    rawPhoneList.addAll(conPhoneList);
            }

            Iterator phoneId = rawPhoneList.iterator();
            while (phoneId.hasNext())
            {
                Phone phone = (Phone) phoneId.next();
                long phoneResult = phone.getId();
                // Keeps only phones present in phoneIdMap, and returns the cached instance rather
                // than the freshly fetched one.
                if (phoneIdMap.containsKey(Long.valueOf(phoneResult)))
                    phoneArr.add((Phone) phoneIdMap.get(Long.valueOf(phoneResult)));
            }

            return phoneArr;
        }
        return null;

    }

    void reloadPhones(Phone phone)
    {
        // The phone's contents are not read; any non-null phone triggers a full reload of both
        // phone lists.
        if (null != phone)
            loadPhones();
    }

    private HashMap buildPhoneIndex(List phoneList)
    {
        // Example: the sort keys "an", "bo", "ben", "cy" give {A=0, B=1, C=3}. The positions mark
        // section starts only if the list is grouped by letter. Returns null for a null or empty
        // list.
        if ((null != phoneList) && (phoneList.size() > 0))
        {
            HashMap phoneIndex = new HashMap();
            int phoneIdx = 0;
            Iterator p = phoneList.iterator();
            while (p.hasNext())
            {
                Phone phone = (Phone) p.next();
                String key = getSortLetter(phone);
                if (!phoneIndex.containsKey(key))
                    phoneIndex.put(key, Integer.valueOf(phoneIdx));
                phoneIdx++;
            }
            return phoneIndex;
        }
        return null;
    }

    private List buildFavouriteSummaries(ArrayList favoriteIds)
    {
        if ((null != favoriteIds) && (favoriteIds.size() > 0))
        {
            List result = new ArrayList();
            Iterator idIterator = favoriteIds.iterator();
            while (idIterator.hasNext())
            {
                long contactId = ((Long) idIterator.next()).longValue();
                // Skips ids without a cached summary, so the result depends on loadSummaries
                // having filled summaryById.
                if (this.summaryById.containsKey(Long.valueOf(contactId)))
                    result.add((ContactSummary) this.summaryById.get(Long.valueOf(contactId)));
            }
            return result;
        }
        return null;
    }

    /**
     * 缓存中已有该联系人头像时，更新联系人头像，将bitmap存储到缓存中。<br>
     * 
     * @param phone 电话信息
     */
    void updatePhoto(Phone phone)
    {
        // The cache key is the contact id as a decimal string; for example, 42 becomes "42".
        String key = "" + phone.getContactId();
        ContactCache cache = ContactCache.getInstance();

        Bitmap old = cache.getBitmap(key);
        // Replaces only a bitmap that is already cached; contacts with no cached bitmap are left
        // alone.
        if (null != old)
        {
            Bitmap photo = BitmapUtil.applyDefaultMask(phone.getPhoto(this.context));
            cache.putBitmap(key, photo);
        }
    }

    private HashMap buildStringIndex(List list)
    {
        HashMap index = null;
        // Unlike buildPhoneIndex and buildSummaryIndex, this returns an empty map rather than null
        // for a null or empty list.
        if ((list != null) && (list.size() > 0))
        {
            index = new HashMap();
            int i = 0;
            Iterator iterator = list.iterator();
            while (iterator.hasNext())
            {
                String str = getSortLetter(iterator.next());
                if (!index.containsKey(str)) {
                    index.put(str, Integer.valueOf(i));
                }
                i++;
            }
        }
        else
        {
            index = new HashMap();
        }
        return index;
    }

    void reloadSummaries(Phone phone)
    {
        // Any non-null phone triggers a reload of both summary lists; its contents are not read.
        if (null != phone)
            loadSummaries();
    }

    private HashMap buildSummaryIndex(List summaries)
    {
        if ((null != summaries) && (summaries.size() > 0))
        {
            HashMap index = new HashMap();
            int idx = 0;
            Iterator s = summaries.iterator();
            while (s.hasNext())
            {

                ContactSummary summary = (ContactSummary) s.next();
                String key = getSortLetter(summary);
                if (!index.containsKey(key))
                    index.put(key, Integer.valueOf(idx));
                idx++;
            }
            return index;
        }
        return null;
    }

    // 提交刷新状态变化联系人的任务
    void refreshPresence(Phone phone)
    {
        try
        {
            // The phone is handed to PresenceRefreshTask; a rejected or failed submit is only
            // logged.
            this.executor.submit(new PresenceRefreshTask(this, phone));
        }
        catch (RejectedExecutionException e)
        {
            LogApi.d("XSContactLoader", "refreshPresenceChangedContact thread rejected");
        }
        catch (NullPointerException e)
        {
            LogApi.d("XSContactLoader", "refreshPresenceChangedContact thread null");
        }
    }

    private HashMap buildPhoneIdMap(List phones)
    {
        HashMap phoneIdMap = null;
        if ((null != phones) && (phones.size() > 0))
        {
            phoneIdMap = new HashMap();
            Iterator iterator = phones.iterator();
            while (iterator.hasNext())
            {
                Phone phone = (Phone) iterator.next();
                // A repeated phone id overwrites the earlier entry.
                phoneIdMap.put(Long.valueOf(phone.getId()), phone);
            }
        }
        return phoneIdMap;
    }

    private void cacheSummaries(List summaryList)
    {
        // A null or empty list leaves the previous map untouched, so its earlier entries remain.
        if ((null != summaryList) && (summaryList.size() > 0))
        {
            this.summaryById.clear();
            Iterator iterator = summaryList.iterator();
            while (iterator.hasNext())
            {
                ContactSummary contactSummary = (ContactSummary) iterator.next();
                this.summaryById.put(Long.valueOf(contactSummary.getContactId()), contactSummary);
            }
        }
    }

    // 将每个号码对应的联系人id和显示名存入缓存
    final void savePhonesToCache()
    {
        ContactCache contactCache;
        contactCache = ContactCache.getInstance();
        // Throws a NullPointerException if phoneList has not been loaded yet.
        for (Phone phone : (List<Phone>) phoneList)
        {
            String number = phone.getNumber();
            contactCache.putAlias(number, String.valueOf(phone.getContactId()));
            contactCache.putFallbackName(number, phone.getDisplayname());
        }
    }

    // 清除联系人缓存，并从数据库重新读取新朋友数据
    final void resetCache()
    {
        ContactCache.getInstance().clearNewFriends();
        new DBContacts(this.context).loadNewFriends();
    }

    final void loadFavouriteIds()
    {
        // Asks for exactly as many favourites as the count reports.
        int size = ContactApi.getFavoriteContactCount();
        if (size > 0)
        {
            List summaryList = ContactApi.getFavoriteContactList(size);
            ArrayList favoriteIds = new ArrayList();
            for (Iterator cs = summaryList.iterator(); cs.hasNext();)
            {
                ContactSummary summary = (ContactSummary) cs.next();
                favoriteIds.add(Long.valueOf(summary.getContactId()));
            }

            // Both results depend on earlier loads: favouriteResults needs summaryById from
            // loadSummaries, and favouriteList needs phoneIdMap from loadPhones.
            this.favouriteResults = buildFavouriteSummaries(favoriteIds);
            this.favouriteList = buildFavouritePhones(favoriteIds);
        }
        else
        {
            // A zero or negative count sets both to null.
            this.favouriteResults = null;
            this.favouriteList = null;
        }
    }

    // 查询两类电话号码，建立按id的映射和按首字母的索引
    final void loadPhones()
    {
        // Type 1 and type 2 results are kept apart, each with its own id map and letter index.
        this.phoneList = ContactApi.searchPhone("", 1, false);
        this.mobileList = ContactApi.searchPhone("", 2, false);

        this.phoneIdMap = buildPhoneIdMap(this.phoneList);
        this.mobileIdMap = buildPhoneIdMap(this.mobileList);

        this.phoneNumberIndex = buildPhoneIndex(this.phoneList);
        this.mobileNumberIndex = buildPhoneIndex(this.mobileList);
    }

    // 调用API，获取联系人信息列表，并根据联系人首字母生成对应联系人索引（用以生成联系人列表）
    final void loadSummaries()
    {
        this.contactSummaries = ContactApi.getContactSummaryList(1);
        this.favouriteSummaries = ContactApi.getContactSummaryList(2);

        // Only type 1 summaries feed summaryById, so favourite lookups resolve against that list
        // alone.
        cacheSummaries(this.contactSummaries);

        this.contactIndex = buildSummaryIndex(this.contactSummaries);
        this.favouriteIndex = buildSummaryIndex(this.favouriteSummaries);
    }

    // 获取通讯录中的群列表，并记录是否存在群组
    final void loadGroups()
    {
        this.groupList = MessagingApi.getGroupListInContact();

        // True only for a non-null, non-empty list.
        this.groupExisted = ((this.groupList != null) && (this.groupList.size() > 0));

        LogApi.d("XSContactLoader", "loadGroupContact()-->existedGroupContact==" + this.groupExisted);
    }

    final void persistContacts()
    {
        new DBContacts(this.context).loadContacts();
    }

    // 只查询第一类电话号码，建立按id的映射和按首字母的索引
    final void loadPhonesLite()
    {
        // Leaves mobileList, mobileIdMap and mobileNumberIndex as they were.
        this.phoneList = ContactApi.searchPhone("", 1, false);

        this.phoneIdMap = buildPhoneIdMap(this.phoneList);
        this.phoneNumberIndex = buildPhoneIndex(this.phoneList);
    }

    // 只加载第一类联系人摘要及其索引
    final void loadSummariesLite()
    {
        this.contactSummaries = ContactApi.getContactSummaryList(1);
        cacheSummaries(this.contactSummaries);
        // favouriteSummaries and favouriteIndex keep their previous values.
        this.contactIndex = buildSummaryIndex(this.contactSummaries);
    }

    // 异步执行——加载联系人列表任务
    private void submitLoadAll()
    {
        LogApi.e("submitLoadAllThread", " start query contacts data ; ");
        try
        {
            // Queued behind any tasks already waiting, and runs only after they finish.
            this.executor.submit(new LoadAllTask(this));
        }
        catch (RejectedExecutionException e)
        {
            LogApi.d("XSContactLoader", "loadAll thread rejected");
        }
        catch (NullPointerException e)
        {
            LogApi.d("XSContactLoader", "loadAll thread null");
        }
    }

    final void submitLoadFavourites()
    {
        try
        {
            this.executor.submit(new LoadFavouritesTask(this));
        }
        catch (RejectedExecutionException e)
        {
            LogApi.d("XSContactLoader", "loadFavourites thread rejected");
        }
        catch (NullPointerException e)
        {
            LogApi.d("XSContactLoader", "loadFavourites thread null");
        }
    }

    protected HashMap getPendingIndex()
    {
        // Null until buildPendingIndex first runs.
        return pendingIndex;
    }

    /**
     * 设置android上下文
     * 
     * @param context android上下文
     */
    public void setContext(Context context)
    {
        this.context = context;
    }

    /**
     * 设置联系人处理队列
     * 
     * @param pendingQueue 联系人处理队列
     */
    public void setPendingQueue(LinkedList pendingQueue)
    {
        this.pendingQueue = pendingQueue;
    }

    /**
     * 设置等待中的联系人
     * 
     * @param pendingContacts 等待中的联系人
     */
    public void setPendingContacts(List pendingContacts)
    {
        this.pendingContacts = pendingContacts;
    }

    /**
     * 获取通讯录中的群组列表
     * 
     * @return 群组列表
     */
    protected List getGroupList()
    {
        return this.groupList;
    }

    /**
     * 获取联系人处理队列
     * 
     * @return pendingQueue 联系人处理队列
     */
    public LinkedList<ContactsItemInfo> getPendingQueue()
    {
        // Returns the live queue, so changes made by a caller are visible to the loader.
        return this.pendingQueue;
    }

    /**
     * 获取已加载联系人Id
     * 
     * @return 已加载联系人Id
     */
    public HashSet getLoadedIds()
    {
        // Returns the live set, not a copy.
        return this.loadedIds;
    }

    /**
     * 获取电话信息
     * 
     * @return 电话信息
     */
    protected List getPhoneList()
    {
        return this.phoneList;
    }

    protected List getFavouriteList()
    {
        return this.favouriteList;
    }

    protected List getMobileList()
    {
        return this.mobileList;
    }

    protected List getContactSummaries()
    {
        return this.contactSummaries;
    }

    protected HashMap getContactIndex()
    {
        return this.contactIndex;
    }

    protected List getFavouriteSummaries()
    {
        return this.favouriteSummaries;
    }

    protected HashMap getFavouriteIndex()
    {
        return this.favouriteIndex;
    }

    protected boolean isGroupExisted()
    {
        return this.groupExisted;
    }

    /**
     * Queues LoadAllTask and then LoadGroupContactsTask; with one worker thread, the group task
     * starts only after the load-all task finishes.
     */
    protected void loadAll()
    {
        submitLoadAll();
        loadGroupContacts();
    }

    /**
     * The elements of pendingContacts must be ContactSummary, Phone or String objects; a null list
     * yields an empty map.
     */
    public void buildPendingIndex()
    {
        this.pendingIndex = buildStringIndex(this.pendingContacts);
    }

    /**
     * Queued when ContactsChangeObserver sees the contacts marker string; a failed submit is only
     * logged.
     */
    protected void loadMobileContacts()
    {
        try
        {
            this.executor.submit(new LoadMobileContactsTask(this));
        }
        catch (RejectedExecutionException e)
        {
            LogApi.d("XSContactLoader", "load mobile thread rejected");
        }
        catch (NullPointerException e)
        {
            LogApi.d("XSContactLoader", "load mobile thread null");
        }
    }

}
