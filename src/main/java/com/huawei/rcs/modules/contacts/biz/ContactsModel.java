/*
 * Reads the section indexes and row lists of the shared ContactsManager for a contact list. Each
 * index map yields its keys sorted for the section bar, and its positions shifted by the offset
 * fixed at construction so they line up with rows below the list headers. Three indexes are
 * exposed this way: pending, contact and favourite.
 */
package com.huawei.rcs.modules.contacts.biz;

import com.huawei.xs.widget.contacts.service.ContactsManager;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class ContactsModel {
	private final ContactsManager contactService= ContactsManager.getInstance();

	/**
	 * Example: with offset 1, an index entry "B"->4 comes out as "B"->5.
	 */
	private final int offset;
	
	public ContactsModel(int offset) {
		this.offset = offset;
	}
	
	/**
	 * A null map gives null, not an empty list; each key is cast to String.
	 */
	private ArrayList sortedKeys(HashMap map) {
		if ((map != null)) {
			ArrayList names1 = new ArrayList(0);
			for (Map.Entry entry : (Set <Map.Entry>) map.entrySet()) {
				names1.add((String) entry.getKey());
			}

			Collections.sort(names1);
			return names1;
		}

		return null;
	}

	/**
	 * Builds a new map, leaving the manager's map unchanged.
	 */
	private HashMap addOffset(HashMap map, int offset) {
		if ((map != null)) {
			
			HashMap counts = new HashMap(0);
			for (Map.Entry entry : (Set<Map.Entry>) map.entrySet()) {
				counts.put(entry.getKey(),
						(((Integer) entry.getValue()).intValue() + offset));
			}
			return counts;
		}
		return null;
	}

	public ArrayList getNames() {
		return sortedKeys(this.contactService.getPendingIndex());
	}

	public HashMap getCounts() {
		return addOffset(this.contactService.getPendingIndex(), offset);
	}

	/**
	 * Favourites first, then phones; a null list is skipped, so both null gives an empty list.
	 */
	public List getAllEntries() {
		List entries = new ArrayList(0);

		List entries1 = this.contactService.getFavouriteList();
		List entries2 = this.contactService.getPhoneList();

		if (entries1 != null) {
			entries.addAll(entries1);
		}

		if (entries2 != null) {
			entries.addAll(entries2);
		}

		return entries;
	}

	public List getEntries() {
		List entries = new ArrayList(0);

		List entries2 = this.contactService.getContactSummaries();

		if (entries2 != null) {
			entries.addAll(entries2);
		}

		return entries;
	}

	public ArrayList getSecondNames() {
		return sortedKeys(this.contactService.getContactIndex());
	}

	public HashMap getSecondCounts() {
		return addOffset(this.contactService.getContactIndex(),
				offset);
	}

	public ArrayList getThirdNames() {
		return sortedKeys(this.contactService.getFavouriteIndex());
	}

	public HashMap getThirdCounts() {
		return addOffset(this.contactService.getFavouriteIndex(),
				offset);
	}
}
