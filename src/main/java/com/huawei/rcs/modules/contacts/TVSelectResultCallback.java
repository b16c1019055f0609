/*
 * Turns the contacts chosen on the multi-select page into a list of numbers and finishes the
 * target activity with them.
 */
package com.huawei.rcs.modules.contacts;

import android.app.Activity;
import android.content.Intent;

import com.huawei.rcs.modules.contacts.biz.ContactUiUtil;
import com.huawei.xs.widget.base.frame.FrameItemFactory;
import com.huawei.xs.widget.base.service.ContactsItemInfo;

import java.util.ArrayList;

class TVSelectResultCallback implements FrameItemFactory {
	
	final ACT_TVSelect activity;

	TVSelectResultCallback(ACT_TVSelect activity) {
		super();
		this.activity = activity;
	}

    @Override
	public void handle(Activity target, Intent data) {
		ArrayList items = (ArrayList) data
				.getSerializableExtra("com.huawei.rcs.modules.contacts.HAD_SELECTED_MULTI_CONTACTS");
		// A null or empty selection leaves the target activity as it is.
		if (items == null || items.isEmpty()) {
		    return;
		}
		ArrayList numbers = new ArrayList();
		// Adds one getNumbers entry per selected item, in selection order, cast from the raw list.
		for (int i = 0; i < items.size(); i++) {
			ContactsItemInfo item = (ContactsItemInfo) items.get(i);
			numbers.add(item.getNumbers());
		}
		ContactUiUtil.finishWithAccounts(target, numbers);
	}

}
