/*
 * Selection manager for forwarding that also holds groups chosen earlier, which arrive in the
 * arguments. Checking or unchecking a conversation adds it to or removes it from that carried list
 * and moves selectedCount with it. getSelectedList places those groups ahead of the base list, and
 * the divider switches to the group title while the count is below the carried group count.
 */
package com.huawei.rcs.modules.contacts;

import android.os.Bundle;
import android.view.View;

import com.huawei.jialeshi.R;
import com.huawei.rcs.message.Conversation;

import java.util.List;

public class FRA_ForwardSelectManager extends FRA_SelectManagerBase {

	private List selectedGroups;
	private int hadSelectedGroupCount;

	@Override
	protected void updateDivider(int count) {
		super.updateDivider(count);
		if (count > 0) {
			// The title changes only for a positive count below the carried group count, the rows
			// the groups fill. With 5 carried groups that means counts 1 to 4.
			if (count < hadSelectedGroupCount) {
				dividerLetter.setText(getString(R.string.str_group));
			}
		}
	}

	@Override
	protected void onConversationChecked(Conversation conv, boolean checked) {
		boolean had = selectedGroups.contains(conv);
		if (checked && !had) {
			selectedGroups.add(conv);
			selectedCount ++;
		}
		if (!checked && had) {
			selectedGroups.remove(conv);
			selectedCount --;
		}
	}

	@Override
	protected void loadArguments(Bundle arguments) {
		super.loadArguments(arguments);
		Bundle bdl = arguments;
		selectedGroups = (List)bdl.getSerializable("com.huawei.rcs.modules.contacts.HAD_SELECTED_MULTI_GROUPS");
		// Despite its name, this touches no title bar; it only returns the carried group count, or
		// 0 when no list was passed.
		hadSelectedGroupCount = setupTitleBar();
	}

	protected int setupTitleBar() {
		int hadSelectedCount = 0;
		if (selectedGroups == null) {
			hadSelectedCount = 0;
		}else {
			hadSelectedCount = selectedGroups.size();
		}
		return hadSelectedCount;
	}

	@Override
	public void onRightClick(View view) {
		dispatchAction("com.huawei.rcs.modules.contacts.SELECT_COMPLETED");
	}

	@Override
	protected List getSelectedList() {
		List selectedItems = super.getSelectedList();
		if (this.selectedGroups!=null) {
			// Inserted at index 0, so the groups come before the base items.
			selectedItems.addAll(0, selectedGroups);
		}
		return selectedItems;
	}

	public List getSelectedGroups() {
		// Returns the live list, not a copy.
		return selectedGroups;
	}
}
