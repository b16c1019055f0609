/*
 * Adapts the contacts multi-select screen for forwarding, where some recipients may already have
 * been chosen elsewhere and arrive as a list plus a count. That carried count is added to the
 * checked count and fed to the selection state. restorePreviousSelection moves each carried
 * contact that appears in the loaded contacts into the live selection, so it is counted only once.
 * getSelectedItems appends the carried contacts that are left over. A header entry for picking
 * groups is shown only when groups exist, and the title-bar buttons report quit and done actions
 * instead of closing the screen.
 */
package com.huawei.rcs.modules.contacts;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.huawei.jialeshi.R;
import com.huawei.rcs.modules.contacts.adapter.ADA_PhoneBase;
import com.huawei.rcs.modules.contacts.adapter.ADA_PhoneMultiSelect;
import com.huawei.rcs.modules.contacts.widget.XSWEntranceItem;
import com.huawei.xs.component.base.widegt.XSPTitlebarView;
import com.huawei.xs.widget.base.service.ContactsItemInfo;
import com.huawei.xs.widget.contacts.service.ContactsDataManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

public class FRA_ForwardContactsSelect extends FRA_ContactsMultiSelect {
	private XSWEntranceItem groupChooseItem;
	private int hadSelectedAmount; //已经选择了的联系人数量

	@Override
	protected void initListeners() {
		super.initListeners();

        ForwardContactsGroupClickListener listener = new ForwardContactsGroupClickListener(this);
		// groupChooseItem is assigned in initFooter, so this needs initFooter to have run first.
		groupChooseItem.setOnClickListener(listener);
	}

	@Override
	protected void loadArguments(Bundle arguments) {
		super.loadArguments(arguments);
		Bundle bdl = arguments;
		// Bundle.getInt gives 0 when the amount is missing, and the setter pushes the amount into
		// the selection state at once.
		setHadSelectedAmount(bdl.getInt("com.huawei.rcs.modules.contacts.HAD_SELECTED_AMOUNT"));
		String title = bdl.getString("com.huawei.rcs.modules.contacts.EXTRA_TITLE_NAME");
		// An empty or missing custom title keeps whatever title the bar already shows.
		if (!TextUtils.isEmpty(title)) {
			titleBar.setTitle(title);
		}
	}

	@Override
	protected void setupTitlebar(XSPTitlebarView titlebar) {
		titlebar.setTitle(getString(R.string.str_contact_page_title_transmit_to));

		titlebar.setLeftIcon(R.drawable.common_title_bar_back_btn_bg_selector);
		titlebar.setRightIcon(R.drawable.common_title_done_selector);
	}

	public void setForwardContacts(List selectedItems, int selectedAmount) {
		// The list is stored by reference, and restorePreviousSelection later removes matched
		// entries from this same list.
		this.previouslySelected = selectedItems;
		setHadSelectedAmount(selectedAmount);
		List members = contactAdapter.getItems();
		// Rows are re-marked for the new selection before the adapter redraws.
		checkSelectedItems(members);
		contactAdapter.notifyDataSetChanged();
	}

	public void setHadSelectedAmount(int hadSelectedAmount) {
		this.hadSelectedAmount = hadSelectedAmount;
		// The selection state gets only the carried amount here, not the checked rows plus the
		// carried amount.
		updateSelectionState(this.hadSelectedAmount);
	}

	@Override
	protected void quitSelection() {
		dispatchAction("com.huawei.rcs.modules.contacts.QUIT_MYSELF");
	}

	@Override
	protected void initFooter() {
		// The group entry lives in the list header view, so that header must already be inflated.
		groupChooseItem = (XSWEntranceItem) headerView.findViewById(R.id.head_group_choose);
		groupChooseItem.setName(context.getString(R.string.str_choose_group));
		
		// Without existing groups the entry is hidden with GONE, so it takes no space.
		boolean enabled = ContactsDataManager.getInstance().hasExistingGroups();
		int visible = enabled ? View.VISIBLE : View.GONE;
		groupChooseItem.setVisibility(visible);
	}

	@Override
	protected ADA_PhoneBase createAdapter() {
		return new ADA_PhoneMultiSelect(context, portraitLoader, headerCount);
	}

	@Override
	protected int getCheckedCount() {
		int count = super.getCheckedCount();
		// For example, 2 rows checked here plus 3 carried gives 5, so the total also counts
		// contacts picked elsewhere.
		return count + hadSelectedAmount;
	}

	@Override
	public void onLeftClick(View view) {
		//发送消息――关闭界面
		dispatchAction("com.huawei.rcs.modules.contacts.QUIT_MYSELF");
	}

	@Override
	public void onRightClick(View view) {
		//发送消息――完成选择
		dispatchAction("com.huawei.rcs.modules.contacts.SELECT_COMPLETED");
	}

	@Override
	public ArrayList getSelectedItems() {
		ArrayList contacts = super.getSelectedItems();
		if (previouslySelected != null) {
			// Matched carried contacts were removed from this list during restore, so appending it
			// adds only the unmatched ones.
			contacts.addAll(previouslySelected);
		}
		return contacts;
	}

	@Override
	protected void restorePreviousSelection() {
		if (previouslySelected == null || previouslySelected.size() <= 0) {
			//Do nothing.
		}else {
			//把已经被选中的联系人设置选中
			HashMap contactsMap = createInfoMap();
			Iterator itor = previouslySelected.iterator();
			// The live selection is cleared first, so afterwards it holds only the carried
			// contacts that were found in the map.
			selectedItems.clear();
            while (itor.hasNext()) {
            	ContactsItemInfo contact = (ContactsItemInfo)itor.next();
            	Long contactId = contact.getContactId();
            	// Each match moves out of previouslySelected into selectedItems, and the carried
            	// amount drops by one so it is not counted twice. With 3 carried and 2 found,
            	// hadSelectedAmount becomes 1.
            	if (contactsMap.containsKey(contactId)) {
            		selectedItems.put(contactId, (ContactsItemInfo) contactsMap.get(contactId));
            		itor.remove();
            		hadSelectedAmount--;
            	}
            }
		}
	}
}
