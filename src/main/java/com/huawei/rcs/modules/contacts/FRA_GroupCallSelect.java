/*
 * Lets the user choose members of a single group conversation, passed in the arguments, for a
 * group call. copyContactList turns each member number into a Phone and sorts the phones. It then
 * rebuilds sortLetters, which updateLetterIndex hands to the side letter index, so the letters
 * shown come from the most recent copyContactList call. The done button sends the selected items
 * to ContactSelectionNotifier observers instead of dispatching an action.
 */
package com.huawei.rcs.modules.contacts;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.huawei.jialeshi.R;
import com.huawei.rcs.contact.ContactApi;
import com.huawei.rcs.contact.Phone;
import com.huawei.rcs.message.GroupConversation;
import com.huawei.rcs.modules.contacts.adapter.ADA_PhoneBase;
import com.huawei.rcs.modules.contacts.adapter.ADA_PhoneMultiSelect;
import com.huawei.rcs.modules.contacts.biz.ContactSelectionNotifier;
import com.huawei.rcs.modules.contacts.biz.ContactUtils;
import com.huawei.xs.component.base.widegt.XSPTitlebarView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

/**
 * 呼叫群类型选择成员界面
 */
public class FRA_GroupCallSelect extends FRA_ContactsMultiSelect {

	private GroupConversation groupConversation;
	private ArrayList sortLetters;
	private ArrayList phones;

	/**
	 * Upper-cases the first character of the sort key with Locale.ENGLISH, so the result does not
	 * depend on the device locale. For example, "li" gives "L" and "3x" gives "#"; a null or empty
	 * key also gives "#".
	 */
	private String getSortLetter(Phone phone) {
		String sortKey = phone.getSortkey();
		String letter = "#";

		if (sortKey != null) {
			if (sortKey.length() > 0) {
				letter = sortKey.substring(0, 1).toUpperCase(Locale.ENGLISH);
				if (!letter.matches("[A-Z]")) { //表示所有英文字母
					letter = "#";
				}
			} else {
				letter = "#";
			}
		} else {
			letter = "#";
		}
		return letter;
	}

	@Override
	protected void loadArguments(Bundle arguments) {
		super.loadArguments(arguments);
		sortLetters = new ArrayList();
		phones = new ArrayList();
		Bundle bdl = arguments;
		groupConversation = (GroupConversation) bdl.getSerializable("com.huawei.rcs.modules.contacts.GROUP_CONVERSATION");
	}

	@Override
	protected void setupTitlebar(XSPTitlebarView titlebar) {
		titlebar.setTitle(getString(R.string.str_contact_page_title_select_contacts));

		titlebar.setRightIcon(R.drawable.common_title_done_selector);
		titlebar.setLeftIcon(R.drawable.common_title_bar_cancel_btn_selector);
		
		titlebar.setRightEnable(false);
	}

	protected void onSelectionLimitChanged(int selectedCount) {
		//Do nothing
	}

	/**
	 * Records, for each letter, the position of its first phone, and keeps sortLetters in
	 * first-seen order. For example, phones sorted A, A, B give A→0 and B→2. With no phones it
	 * returns null and leaves sortLetters unchanged.
	 */
	protected HashMap createIndexMap() {
		int count = phones.size();
		if (count>0) {
			HashMap indexer = new HashMap();
			sortLetters.clear();
			int pos = 0;
			for (Iterator itor = phones.iterator(); itor.hasNext();) {
				Phone phone = (Phone)itor.next();
				String letter = getSortLetter(phone);
				if (!indexer.containsKey(letter)) {
					indexer.put(letter, pos);
					sortLetters.add(letter);
				}
				pos++;
			}
			return indexer;
		}
		return null;
	}

	@Override
	protected void updateLetterIndex() {
		letterIndex.setLetters(sortLetters);
		letterIndex.setIconCategory(3);
	}

	protected boolean isHeaderEnabled() {
		return false;
	}

	@Override
	protected List copyContactList() {
		List contacts = new ArrayList();
		// A missing group conversation yields an empty list.
		if (groupConversation != null) {
			// phones is cleared so that a reload does not duplicate members.
			phones.clear();
			List members = groupConversation.getMembers();
			contacts = new ArrayList();
			Iterator itor = members.iterator();
			while (itor.hasNext()) {
				String number = (String)itor.next();
				// Each member number is resolved to a Phone through ContactApi.
				Phone contact = ContactApi.getPhone(number);
				phones.add(contact);
			}
			// Sorting before createIndexMap makes each letter's first position the start of a run
			// of that letter.
			ContactUtils.sortList(phones);
			contacts.addAll(phones);
			createIndexMap();
		}
		return contacts;
	}

	@Override
	protected void initFooter() {
		// Removes the base header, in line with isHeaderEnabled returning false.
		listView.removeHeaderView(headerView); //注意顺序
	}

	@Override
	protected ADA_PhoneBase createAdapter() {
		return new ADA_PhoneMultiSelect(context, portraitLoader, headerCount);
	}

	@Override
	public void onLeftClick(View view) {
		dispatchAction("com.huawei.rcs.modules.contacts.FINISH_ACTIVITY");
	}

	@Override
	public void onRightClick(View view) {
		Intent data = new Intent();
		// The current selection goes out under the multi-contacts key to every registered
		// observer.
		data.putExtra("com.huawei.rcs.modules.contacts.HAD_SELECTED_MULTI_CONTACTS", getSelectedItems());
		ContactSelectionNotifier.getInstance().notifyObservers(data);
	}
}
