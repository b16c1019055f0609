/*
 * Screen for managing contacts, with a restore row and an upload row. initViews inflates the
 * layout and finds the title bar and both rows. bindEvents then wires them to click listeners, so
 * it needs initViews to have run first. getContactList turns the contacts held by
 * ContactsDataManager into Nabinfo name and number pairs.
 */
package com.huawei.rcs.modules.more;

import android.view.View;
import android.widget.LinearLayout;

import com.huawei.jialeshi.R;
import com.huawei.rcs.common.ACT_Base;
import com.huawei.rcs.nab.Nabinfo;
import com.huawei.xs.component.base.widegt.XSPAlertDialog;
import com.huawei.xs.component.base.widegt.XSPTitlebarView;
import com.huawei.xs.widget.base.service.ContactsItemInfo;
import com.huawei.xs.widget.contacts.service.ContactsDataManager;

import java.util.ArrayList;
import java.util.List;

public class ACT_ContactsManeger extends ACT_Base {

	private XSPTitlebarView titleBar;

	private LinearLayout restoreLayout;

	private LinearLayout uploadLayout;

	XSPAlertDialog alertDialog;

	/**
	 * Holds a reference to this activity. backupClickListener and recoverClickListener are built
	 * the same way but are not attached to any view here.
	 */
	private final View.OnClickListener restoreClickListener = new ContactsStoreClickListener(this);

	final View.OnClickListener backupClickListener = new BackupClickListener(this);

	final View.OnClickListener recoverClickListener = new RecoverClickListener(this);

	/**
	 * Static and built without the activity, so every instance of this screen shares it.
	 */
	private static final View.OnClickListener uploadClickListener = new ContactsUploadClickListener();

	/**
	 * set close screen
	 */
	final void closeScreen() {
		this.finish();
	}

	/**
	 * get contact list
	 * 
	 * @return ArrayList contacts list
	 */
	final List getContactList() {
		// Builds a new list on each call. When the data manager has no contacts, the result is an
		// empty list, not null.
		List arrayList = new ArrayList();
		if (ContactsDataManager.getInstance().getContactList().size() > 0) {
			// Each ContactsItemInfo becomes a Nabinfo that keeps only its name and number, in the
			// same order; for example, three contacts give a three-item list.
			for (ContactsItemInfo info : (List<ContactsItemInfo>) ContactsDataManager.getInstance().getContactList()) {
				Nabinfo infoItem = new Nabinfo(info.getName(), info.getNumber());
				arrayList.add(infoItem);
			}
		}
		return arrayList;
	}

	@Override
	protected void bindEvents() {
		titleBar.setOnTitleBarClickEvent(new ContactsTitleBarListener(this));
		restoreLayout.setOnClickListener(restoreClickListener);
		uploadLayout.setOnClickListener(uploadClickListener);
	}

	@Override
	protected void initDatas() {
	}

	@Override
	protected void initViews() {

		setContentView(R.layout.more_activity_005_base_002_contack_manage);

		titleBar = (XSPTitlebarView) this.findViewById(R.id.more_contack_manage_titleLayout);
		titleBar.setTitle(getResources().getString(R.string.str_store_contacts_titlebar));
		restoreLayout = (LinearLayout) this.findViewById(R.id.more_restore_layout);
		uploadLayout = (LinearLayout) this.findViewById(R.id.more_upload_layout);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
	}

	@Override
	protected void onResume() {
		super.onResume();
	}

}
