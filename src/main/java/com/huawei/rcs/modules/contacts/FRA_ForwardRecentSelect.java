/*
 * Lets the user pick forwarding targets from at most 30 conversations fetched from the messaging
 * API, leaving out mass conversations. loadItems indexes each row in conversationsByKey: group
 * rows by key id, and other rows by a normalized number. setSelectedItems uses that map to turn
 * groups and contacts chosen elsewhere into checked rows. Anything it cannot match stays in
 * unmatchedConversations or unmatchedContacts and is returned alongside the checked ones.
 * pendingCount holds the carried items not yet matched, and getCheckedCount adds it to the sizes
 * of both selection lists. loadArguments creates the lists and the map that loadItems and
 * setSelectedItems fill, so it must run before them.
 */
package com.huawei.rcs.modules.contacts;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.huawei.jialeshi.R;
import com.huawei.rcs.message.Conversation;
import com.huawei.rcs.message.GroupConversation;
import com.huawei.rcs.message.MassConversation;
import com.huawei.rcs.message.MessagingApi;
import com.huawei.rcs.modules.contacts.adapter.ADA_PhoneBase;
import com.huawei.rcs.modules.contacts.adapter.ADA_RecentConversation;
import com.huawei.rcs.system.SysApi;
import com.huawei.xs.component.base.widegt.XSPTitlebarView;
import com.huawei.xs.widget.base.service.ContactsItemInfo;
import com.huawei.xs.widget.contacts.db.DBContacts;
import com.huawei.xs.widget.contacts.db.DBContactsUtil;
import com.huawei.xs.widget.contacts.service.ContactsDataManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

public class FRA_ForwardRecentSelect extends FRA_MultiSelectBase {

	private ADA_RecentConversation recentAdapter; //最近会话列表的适配器

	private List selectedConversations; // 多选的最近会话列表
	private List selectedGroups; // 多选的群组会话列表
	/**
	 * Carried contacts with no matching row; getSelectedContactInfos returns them as they are.
	 */
	private List unmatchedContacts;
	/**
	 * Carried groups with no matching row; getSelectedGroups returns them after the checked
	 * groups.
	 */
	private List unmatchedConversations;

	/**
	 * Row lookup built by loadItems. A group row is keyed by its key id as a string; any other row
	 * is keyed by its formatted number or bare URI.
	 */
	private HashMap conversationsByKey;
	private String headerTitle;

	/**
	 * Shadows the base class header; initFooter removes the base header from the list and adds
	 * this one.
	 */
	private View headerView;

	/** Title text in the list footer. */
	private TextView footerText;
	/**
	 * Carried items not yet matched to a row. For example, 2 groups plus 3 contacts with 4 matched
	 * leaves 1.
	 */
	private int pendingCount;

	/**
	 * Adds or removes only when the state actually changes, so this method never puts a
	 * conversation in the list twice.
	 */
	private void setConversationSelected(Conversation conv, boolean selected) {
		boolean had = selectedConversations.contains(conv);
		if (selected && !had) {
			selectedConversations.add(conv);
		}
		if (!selected && had) {
			selectedConversations.remove(conv);
		}
	}

	private void setGroupSelected(GroupConversation group, boolean selected) {
		boolean had = selectedGroups.contains(group);
		if (selected && !had) {
			selectedGroups.add(group);
		}
		if (!selected && had) {
			selectedGroups.remove(group);
		}
	}

	/**
	 * 通过Key匹配原已选中的群组到现在选中群组列表中
	 */
	private void restoreSelectedGroups(List groups) {
		if (groups==null) {
			return;
		}
		// The caller's list is kept and trimmed in place, so after the loop it holds only the
		// groups that have no row.
		unmatchedConversations = groups;
		// 过滤掉已选中的Group
		Iterator itor = unmatchedConversations.iterator();
		while (itor.hasNext()) {
			Conversation conv = (Conversation) itor.next();
			// Built the same way loadItems keys group rows, so that the two can match.
			String groupKey = Long.toString(conv.getKeyId());
			if (conversationsByKey.containsKey(groupKey)) {
				Conversation group = (Conversation)conversationsByKey.get(groupKey);
				selectedGroups.add(group);
				// A matched group now counts through selectedGroups, so it leaves the pending
				// count.
				pendingCount--;
				itor.remove();
			}
		}
	}

	private void checkSelectedItems(List items, List selected) {
		for (Iterator itor = selected.iterator(); itor.hasNext();) {
			Conversation conv = (Conversation)itor.next();
			int index = items.indexOf(conv);
			// List positions include the header rows, hence the headerCount offset on the adapter
			// index.
			listView.setItemChecked(headerCount + index, true);
		}
	}

	/**
	 * Unchecks the first count rows after the headers, which are the rows the adapter holds.
	 */
	private void uncheckItems(int count) {
		for (int i=0; i<count; i++) {
			listView.setItemChecked(headerCount + i, false);
		}
	}

	/**
	 * 通过Key匹配原已选中的联系人到现在选中联系人列表中
	 */
	private void restoreSelectedContacts(List contacts) {
		if (contacts==null) {
			return;
		}
		unmatchedContacts = contacts;

		// 过滤掉已选中的MessageContacts
		Iterator itor = unmatchedContacts.iterator();
		while (itor.hasNext()) {
			ContactsItemInfo contact = (ContactsItemInfo) itor.next();
			String key = null;
			// The key must be built exactly as in loadItems, or carried contacts will never match
			// their rows.
			if (ContactsDataManager.getInstance().isEnabled()) {
				key = DBContactsUtil.formatNumber(contact.getNumber());
			} else {
				key = SysApi.PhoneUtils.getOnlyUri(contact.getNumber());
			}
			if (conversationsByKey.containsKey(key)) {
				Conversation messageContact = (Conversation)conversationsByKey.get(key);
				selectedConversations.add(messageContact);
				pendingCount--;
				itor.remove();
			}
		}
	}

	private void refreshSelection(List conversations) {
		// The order matters: clear every row, re-check both lists, and only then recount, so stale
		// checks do not survive a reselection.
		uncheckItems(conversations.size());
		checkSelectedItems(conversations, selectedConversations);
		checkSelectedItems(conversations, selectedGroups);
		int count = getCheckedCount();
		updateSelectionState(count);
		recentAdapter.notifyDataSetChanged();
	}

	@Override
	protected void initListeners() {
		super.initListeners();

        ForwardRecentContactsClickListener listener = new ForwardRecentContactsClickListener(this);
		headerView.setOnClickListener(listener);
	}

	@Override
	protected void updateSelectionState(int selectedCount) {
		super.updateSelectionState(selectedCount);
		
		// With one header row, a count of 0 hides the footer and any count of 1 or more shows it
		// with the recent-conversation title.
		if (selectedCount <= (headerCount-1)) {
			footerView.setVisibility(View.GONE);
		}else {
			footerView.setVisibility(View.VISIBLE);
			footerText.setText(headerTitle);
		}
	}

	@Override
	protected void onItemCheckedChanged(int position, boolean checked) {
		Object item = recentAdapter.getItem(position);
		// GroupConversation is tested first, so group rows go to selectedGroups instead of the
		// general conversation branch.
		if (item instanceof GroupConversation) {
			GroupConversation group = (GroupConversation)item;
			setGroupSelected(group, checked);
		} else if (item instanceof Conversation) {
			Conversation conv = (Conversation)item;
			setConversationSelected(conv, checked);
		}
	}

	protected void loadVisiblePortraits(int start, int end) {
		//Do nothing.
	}

	@Override
	protected void quitSelection() {
		//Do nothing.
	}

	@Override
	protected ADA_PhoneBase createAdapter() {
		// No phone adapter is used here; refreshData builds an ADA_RecentConversation instead.
		return null;
	}

	@Override
	protected boolean shouldReload() {
		// Recent conversations do not change with the contacts.
		return false;
	}

	protected boolean isHeaderEnabled() {
		return false;
	}

	/**
	 * 获取最近会话
	 */
	protected List loadItems() {
		//获取最近的30条会话记录
		List recentes = MessagingApi.getConversations(30);

		// Returns null rather than an empty list when the API gives back no conversations.
		if (recentes != null && recentes.size() > 0) {
			List contacts = new ArrayList();
			Iterator itor = recentes.iterator();
			while (itor.hasNext()) {
				Conversation recent = (Conversation)itor.next();
				String key = null;
				if (recent instanceof MassConversation) {
					// Removed from the fetched list and skipped, so mass conversations are never
					// offered as rows.
					itor.remove();
					continue;
				}else if (recent instanceof GroupConversation) {
					key = Long.toString(recent.getKeyId());
				} else {
					if (ContactsDataManager.getInstance().isEnabled()) {
						key = DBContactsUtil.formatNumber(recent.getNumber());
					} else {
						key = SysApi.PhoneUtils.getOnlyUri(recent.getNumber());
					}
				}
				// If a later conversation has the same key, it replaces the earlier one in the
				// map, though both stay in the list.
				conversationsByKey.put(key, recent);
				contacts.add(recent);
			}
			return contacts;
		}
		return null;
	}

	@Override
	protected void loadArguments(Bundle arguments) {
		// The selection lists and the map are recreated here, and every later step writes into
		// them.
		selectedConversations = new ArrayList();
		selectedGroups = new ArrayList();

		conversationsByKey = new HashMap();
		Bundle bdl = arguments;
		// Defaults to 6 when no limit is passed.
		maxCount = bdl.getInt("com.huawei.rcs.modules.contacts.SELECT_LIMITED_NUM", 6);
		String title = bdl.getString("com.huawei.rcs.modules.contacts.EXTRA_TITLE_NAME");
		if (!TextUtils.isEmpty(title)) {
			titleBar.setTitle(title);
		}
	}

	@Override
	protected void initFooter() {
		// The base header is reached through super because this class's headerView field shadows
		// it.
		listView.removeHeaderView(super.headerView); //注意顺序
		footerText = (TextView) footerView.findViewById(R.id.txt_foot_title);

		headerView = LayoutInflater.from(activity).inflate(R.layout.contact_recently_listview_head, null);
		TextView tips = (TextView) headerView.findViewById(R.id.txt_divider_letter);

		headerTitle = getString(R.string.str_recently_conversation);
		tips.setText(headerTitle);

		listView.addHeaderView(headerView);
	}

	@Override
	protected void setupTitlebar(XSPTitlebarView titlebar) {
		titlebar.setTitle(getString(R.string.str_contact_page_title_transmit_to));

		titlebar.setLeftIcon(R.drawable.common_title_bar_cancel_btn_selector);
		titlebar.setRightIcon(R.drawable.common_title_done_selector);

		// The done button starts disabled.
		titlebar.setRightEnable(false);
	}

	public void setSelectedItems(List groups, List contacts) {
		int selectedCount = 0;
		List recentes = recentAdapter.getItems();
		if (groups == null) {
			selectedCount = 0;
		}else {
			selectedCount = groups.size();
		}
		int contactsCount = 0;
		if (contacts == null) {
			contactsCount = 0;
		}else {
			contactsCount = contacts.size();
		}
		
		// For example, 2 groups and 3 contacts give 5 pending, and each match found below takes
		// one off.
		pendingCount = selectedCount + contactsCount;

		// Clearing first makes a repeated call start fresh instead of adding to the previous
		// selection.
		selectedConversations.clear();
		selectedGroups.clear();
		unmatchedConversations = null;
		unmatchedContacts = null;

		restoreSelectedGroups(groups);
		restoreSelectedContacts(contacts);
		refreshSelection(recentes);
	}

	@Override
	protected void refreshData() {
		// The adapter is created once; later calls only reload the items.
		if (recentAdapter == null) {
			recentAdapter = new ADA_RecentConversation(context, portraitLoader, headerCount);
			listView.setAdapter(recentAdapter);
		}

		List recent = loadItems();
		recentAdapter.setItems(recent);
		recentAdapter.notifyDataSetChanged();
	}

	@Override
	protected int getCheckedCount() {
		int alreadyCount = pendingCount;
		int conversationsCount = 0;
		if (selectedConversations == null) {
			conversationsCount = 0;
		}else {
			conversationsCount = selectedConversations.size();
		}
		int groupsCount = 0;
		if (selectedGroups == null) {
			groupsCount = 0;
		}else {
			groupsCount = selectedGroups.size();
		}
		// For example, 1 pending item, 2 conversations and 1 group give 4.
		return alreadyCount + conversationsCount + groupsCount;
	}

	public List getSelectedGroups() {
		// Returns a new list, so changing it leaves selectedGroups untouched.
		List groups = new ArrayList();
		groups.addAll(this.selectedGroups);
		if (unmatchedConversations != null) {
			groups.addAll(unmatchedConversations);
		}
		return groups;
	}

	public List getSelectedContactInfos() {
		List contactInfos = new ArrayList();
		Iterator itor = selectedConversations.iterator();
		while(itor.hasNext()) {
			Conversation conv = (Conversation)itor.next();
			String number = conv.getNumber();
			// Each conversation's number is looked up in the contacts database, and whatever the
			// lookup returns is added as is.
			ContactsItemInfo contact = DBContacts.getContactInfo(number);
			contactInfos.add(contact);
		}

		if (unmatchedContacts != null) {
			contactInfos.addAll(unmatchedContacts);
		}
		return contactInfos;
	}

	@Override
	public void onLeftClick(View view) {
		// Cancel finishes the hosting activity directly instead of dispatching an action.
		activity.finish();
	}

	@Override
	public void onRightClick(View view) {
		dispatchAction("com.huawei.rcs.modules.contacts.SELECT_COMPLETED");
	}
}
