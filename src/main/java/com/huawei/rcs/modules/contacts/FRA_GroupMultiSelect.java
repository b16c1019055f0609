/*
 * Multi-select list of messaging groups in which groups already chosen elsewhere count toward a
 * limit, 6 unless one is passed. After the base class loads the groups, onItemsLoaded reads the
 * limit, the carried count and the carried groups. Each carried group that matches a loaded row by
 * key id moves into selectedConversations, and its row is checked. The running total is
 * hadSelectedCount plus the size of selectedConversations; it drives the done button and the
 * counter. setHadSelected repeats the matching for a new carried set, and a click past the limit
 * is undone with a tip.
 */
package com.huawei.rcs.modules.contacts;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.huawei.jialeshi.R;
import com.huawei.rcs.common.widget.XSWTipsBarView;
import com.huawei.rcs.message.Conversation;
import com.huawei.rcs.modules.contacts.adapter.ADA_GroupBase;
import com.huawei.rcs.modules.contacts.adapter.ADA_GroupMultiSelect;
import com.huawei.rcs.modules.contacts.biz.ContactUtils;
import com.huawei.rcs.modules.contacts.widget.XSWSelectedButton;
import com.huawei.xs.widget.contacts.service.ContactsDataManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

public class FRA_GroupMultiSelect extends FRA_GroupSelectBase {

	/**
	 * Loaded groups keyed by key id, used to match carried groups to rows.
	 */
	private HashMap conversationMap;
	private List selectedConversations;

	/**
	 * Carried groups; after restore it holds only the ones with no row.
	 */
	private List hadSelectedGroups;
	/**
	 * The carried count minus the groups already matched into selectedConversations.
	 */
	private int hadSelectedCount;
	private int limitNum;

	private XSWTipsBarView tipsBar;

	private XSWSelectedButton selectedButton;

	/**
	 * Returns null for a null list, and restoreSelectedConversations treats a null map as nothing
	 * to match.
	 */
	private HashMap buildConversationMap(List conversations) {
		HashMap items = null;
		if (conversations != null) {
			items = new HashMap();
			
			Iterator itor = conversations.iterator();
			while (itor.hasNext()) {
				Conversation conv = (Conversation)itor.next();
				items.put(conv.getKeyId(), conv);
			}
		}
		return items;
	}

	private void setConversationSelected(Conversation conv, boolean checked) {
		boolean had = selectedConversations.contains(conv);
		if (checked && !had) {
			selectedConversations.add(conv);
		}
		if (!checked && had) {
			selectedConversations.remove(conv);
		}
	}

	/**
	 * The parameter shadows the field, so this.selectedConversations is the live selection. A
	 * matched entry is replaced by the loaded instance, removed from the carried list and taken
	 * off hadSelectedCount. For example, a count of 4 with 3 matches leaves 1.
	 */
	private void restoreSelectedConversations(List selectedConversations, HashMap conversations) {
		if (selectedConversations != null && conversations != null) {
			Iterator itor = selectedConversations.iterator();
			// The live selection is cleared only when both inputs are present, so with a null
			// input the earlier selection stays.
			this.selectedConversations.clear();
			while (itor.hasNext()) {
				Conversation conv = (Conversation)itor.next();
				Long keyId = conv.getKeyId();
				if (conversations.containsKey(keyId)) {
					conv = (Conversation)conversations.get(keyId);
					this.selectedConversations.add(conv);
					hadSelectedCount --;
					itor.remove();
				}
			}
		}
	}

	private void checkSelectedItems(List items) {
		for (Iterator itor = selectedConversations.iterator(); itor.hasNext();) {
			Conversation current = (Conversation)itor.next();
			int index = items.indexOf(current);
			listView.setItemChecked(index, true);
		}
	}

	/**
	 * True at or above the limit; with a limit of 6, a total of 6 already counts as over.
	 */
	private boolean isOverLimit(int newCount) {
		return newCount >= limitNum;
	}

	private void uncheckItems(int count) {
		for (int i=0; i<count; i++) {
			listView.setItemChecked(i, false);
		}
	}

	private int getSelectedTotal() {
		return hadSelectedCount + selectedConversations.size();
	}

	@Override
	protected void initListeners() {
		super.initListeners();
		selectedButton.setOnClickButtonListener(new GroupMultiEnterManagerListener(this));
	}

	protected void onSelectedCountChanged(int count) {
		// Done is enabled only when at least one group is selected or carried.
		boolean enable = count > 0;
		titlebar.setRightEnable(enable);

		selectedButton.updateSelectedCount(count);
	}

	@Override
	protected void onItemsLoaded(Bundle arguments, List results) {
		selectedConversations = new ArrayList();
		Bundle bdl = arguments;
		limitNum = bdl.getInt("com.huawei.rcs.modules.contacts.SELECT_LIMITED_NUM", 6);
		hadSelectedCount = bdl.getInt("com.huawei.rcs.modules.contacts.HAD_SELECTED_AMOUNT");
		hadSelectedGroups = (List)bdl.getSerializable("com.huawei.rcs.modules.contacts.HAD_SELECTED_MULTI_GROUPS");
		// Order matters: the map must exist before restore, restore before the rows are checked,
		// and checking before the count is taken.
		conversationMap = buildConversationMap(results);
		restoreSelectedConversations(hadSelectedGroups, conversationMap);
		checkSelectedItems(results);
		int selectedTotal = getSelectedTotal();
		onSelectedCountChanged(selectedTotal);
	}

	@Override
	protected void initViews2(View view, Bundle savedInstanceState) {
		super.initViews2(view, savedInstanceState);
		tipsBar = (XSWTipsBarView) view.findViewById(R.id.universal_limited_tips);
		selectedButton = (XSWSelectedButton) view.findViewById(R.id.universal_selected_button);
		
		titlebar.setRightIcon(R.drawable.common_title_done_selector);
	}

	public void setHadSelected(List hadSelectedGroups, int hadSelectedAmount) {
		this.hadSelectedGroups = hadSelectedGroups;
		this.hadSelectedCount = hadSelectedAmount;
		restoreSelectedConversations(this.hadSelectedGroups, conversationMap);
		// The rows are taken again from ContactsDataManager rather than from the adapter.
		List items = ContactsDataManager.getInstance().getMessagingGroups();
		uncheckItems(items.size());
		checkSelectedItems(items);
		onSelectedCountChanged(getSelectedTotal());
		adapter.notifyDataSetChanged();
	}

	@Override
	protected ADA_GroupBase createAdapter() {
		return new ADA_GroupMultiSelect(context, portraitLoader);
	}

	public List getSelectedItems() {
		List groups = new ArrayList();
		groups.addAll(this.selectedConversations);
		if (this.hadSelectedGroups != null) {
			groups.addAll(this.hadSelectedGroups);
		}
		return groups;
	}

	@Override
	protected void quitSelection() {
		dispatchAction("com.huawei.rcs.modules.contacts.QUIT_MYSELF");
	}

	@Override
	protected void configureListChoiceMode() {
		listView.setChoiceMode(ListView.CHOICE_MODE_MULTIPLE);
	}

	@Override
	public void onItemClick(AdapterView parent, View itemView, int position, long id) {
		// In multiple-choice mode the list view has already toggled the row before this runs, so
		// checked is the new state.
		boolean checked = listView.isItemChecked(position);
		int selectedTotal = getSelectedTotal();
		// The limit is tested on the total before this click is counted. With a limit of 6 and 6
		// already selected, checking another row is undone.
		boolean overLimit = isOverLimit(selectedTotal);
		if (checked && overLimit) {
			//Cancel checking the item
			listView.setItemChecked(position, false);

			ContactUtils.showLimitTips(getActivity(), tipsBar, limitNum);
		} else {
			// Re-applies the state the list view already set, then records it in the selection.
			listView.setItemChecked(position, checked);

			Conversation conv = (Conversation)adapter.getConversation(position);
			setConversationSelected(conv, checked);

			selectedTotal = getSelectedTotal();
			onSelectedCountChanged(selectedTotal);
		}
	}

	@Override
	public void onLeftClick(View view) {
		dispatchAction("com.huawei.rcs.modules.contacts.QUIT_MYSELF");
	}

	@Override
	public void onRightClick(View view) {
		dispatchAction("com.huawei.rcs.modules.contacts.SELECT_COMPLETED");
	}
}
