/*
 * Lazily created single instance that fronts a ContactsLoader. It stores the filter text, group
 * name and enabled flag itself and forwards data reads and load requests to the loader. The source
 * list, the local contact list and the pending index belong instead to ContactsManager's pending
 * queue. Loads started by reloadAll and loadMobileContacts are queued on the loader's executor, so
 * the getters return whatever the loader last stored, and several return null before the first
 * load finishes.
 */
package com.huawei.xs.widget.contacts.service;

import android.content.Context;

import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedList;
import java.util.List;

public class ContactsDataManager {

	/**
	 * Holds the instance that getInstance creates on first use; the private constructor leaves no
	 * other way to build one.
	 */
	private static ContactsDataManager dataManager;

    private String filterText;
    private String groupName;
    private boolean enabled;
    
    private final ContactsLoader loader = new ContactsLoader();
    
    /**
     * Constructor of this class.
     */
    private ContactsDataManager() {
        // Non-null defaults, so getFilterText and getGroupName return an empty string before any
        // setter call.
        this.filterText = "";
        this.groupName = "";
        this.enabled = false;
    }

    /**
     * Singleton class.
     * @return The instance.
     */
    public static ContactsDataManager getInstance() {
        if (dataManager == null) {
            dataManager = new ContactsDataManager();
        }
        return dataManager;
    }

    /**
     * Builds a map from each letter to the position of its first ContactsItemInfo; a null or empty
     * list gives null.
     */
    public HashMap buildIndex(List list) {
        return loader.buildItemIndex(list);
    }

    public void setContext(Context contactContext) {
        loader.setContext(contactContext);
    }

    /**
     * Only stored here; getFilterText is the only reader in this class.
     */
    public void setFilterText(String filterText) {
        this.filterText = filterText;
    }

    /**
     * Update the contact list.
     * @param contactList The new contact list.
     */
    public void setContactList(LinkedList contactList) {
        loader.setContactList(contactList);
    }

    /**
     * Set the status of data manager.
     * @param enabled The new status.
     */
    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public List getNewFriendPhones() {
        return loader.getNewFriendPhones();
    }

    /**
     * Update source list.
     * @param sourceList The new source list.
     */
    public void setSourceList(List sourceList) {
        // The index keys belong to the local contacts queue of ContactsManager.
        ContactsManager.getInstance().setPendingContacts(sourceList);
    }

    public void setGroupName(String groupName) {
        this.groupName = groupName;
    }

    /**
     * Returns the index the loader builds from its own source list in ContactsLoader.rebuildIndex.
     * This class's rebuildIndex rebuilds ContactsManager's pending index instead.
     */
    public HashMap getSortIndex() {
        return loader.getSortIndex();
    }

    public List getNewFriendSummaries() {
        return loader.getNewFriendSummaries();
    }

    public HashMap getSummaryIndex() {
        return loader.getSummaryIndex();
    }

    public List getContactList() {
        // The local contacts are the queue DBContacts loads into ContactsManager.
        return ContactsManager.getInstance().getPendingQueue();
    }

    public HashSet getUniqueKeys() {
        return loader.getUniqueKeys();
    }

    public String getFilterText() {
        return this.filterText;
    }

    /**
     * Returns the loader's favourite phones, which are the new-friend phones whose contact ids are
     * among the favourites.
     */
    public List getGroupContacts() {
        return loader.getFavouritePhones();
    }

    public List getMessagingGroups() {
        return loader.getGroupList();
    }

    public String getGroupName() {
        return this.groupName;
    }

    /**
     * Get favourite contacts.
     */
    public List getFavouriteContacts() {
        // Returns the same list object as getGroupContacts, because the loader assigns
        // favouriteContacts from favouritePhones.
        return loader.getFavouriteContacts();
    }

    public List getPresenceList() {
        return loader.getMobileContacts();
    }

    public HashMap getNumberIndex() {
        return loader.getNumberIndex();
    }

    public boolean hasExistingGroups() {
        return loader.hasGroups();
    }

    public boolean isEnabled() {
        return this.enabled;
    }

    /**
     * Queues a full load and then a group load on the loader's single worker thread and returns at
     * once.
     */
    public void reloadAll() {
        loader.reloadAll();
    }

    public void rebuildIndex() {
        ContactsManager.getInstance().buildPendingIndex();
    }

    public void loadMobileContacts() {
        loader.loadMobileContacts();
    }
}
