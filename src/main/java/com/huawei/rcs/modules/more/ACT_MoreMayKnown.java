/*
 * Shows the recommended-people list and lets the user add, invite or drop each entry. initDatas
 * copies ContactApi.getRecommendList into recommends and gives that same list to
 * ADA_MoreFriendsAdapt. As a result, changes made to recommends appear in the rows once the
 * adapter is notified. handleAddClick and handleIgnoreClick both read the row position from the
 * "event_name" int extra. initDatas needs the views found in initViews, and bindEvents needs the
 * adapter and title bar that exist by then.
 */
package com.huawei.rcs.modules.more;

import android.content.Intent;
import android.widget.ListView;

import com.huawei.jialeshi.R;
import com.huawei.rcs.common.ACT_Base;
import com.huawei.rcs.contact.ContactApi;
import com.huawei.rcs.contact.Recommend;
import com.huawei.xs.component.base.widegt.XSPAlertDialog;
import com.huawei.xs.component.base.widegt.XSPTitlebarView;

import java.util.ArrayList;
import java.util.List;

/**
 * 可能认识的人：列出推荐的用户，可加为联系人、邀请或忽略
 */
public class ACT_MoreMayKnown extends ACT_Base {

	private XSPTitlebarView titleBar;

	private ListView listView;

	/**
	 * The adapter holds this exact instance, so the list is changed in place and never reassigned.
	 */
	private final List<Recommend> recommends = new ArrayList<Recommend>();

	private ADA_MoreFriendsAdapt adapter;

	XSPAlertDialog dialog;

	/** 加号：选择加为联系人或邀请 */
	final void handleAddClick(Intent event) {
		// A missing extra yields -1. A position left over after earlier removals can reach size or
		// beyond. Both are ignored: with 3 entries, positions -1 and 3 return at once.
		int position = event.getIntExtra("event_name", -1);
		if (position < 0 || position >= recommends.size()) {
			return;
		}
		Recommend recommend = recommends.get(position);
		String number = recommend.getNumber();
		// Add receives the whole recommend plus its number and photo. Invite receives only the
		// number.
		dialog.showSelectDialog2(null, recommend.getDisplayname(),
				getString(R.string.str_more_may_known_add), new MayKnownAddListener(this, recommend, number, recommend.getPhoto()),
				getString(R.string.str_more_may_known_invite), new MayKnownInviteListener(this, number));
	}

	/** 忽略：从列表中去掉 */
	final void handleIgnoreClick(Intent event) {
		int position = event.getIntExtra("event_name", -1);
		if (position < 0 || position >= recommends.size()) {
			return;
		}
		// remove(int) drops the entry at that index. Without the notify, the list view would keep
		// drawing the removed row.
		recommends.remove(position);
		adapter.notifyDataSetChanged();
	}

	@Override
	protected void initViews() {
		setContentView(R.layout.more_activity_005_may_known);
		titleBar = (XSPTitlebarView) findViewById(R.id.more_may_known_titleLayout);
		listView = (ListView) findViewById(R.id.more_may_known_list);
	}

	@Override
	protected void initDatas() {
		titleBar.setTitle(getString(R.string.str_more_may_known));
		dialog = new XSPAlertDialog(this);
		recommends.addAll(ContactApi.getRecommendList());
		adapter = new ADA_MoreFriendsAdapt(this, recommends);
		listView.setAdapter(adapter);
	}

	@Override
	protected void bindEvents() {
		titleBar.setOnTitleBarClickEvent(new MayKnownTitleListener(this));
		adapter.setFrame(new MayKnownEventListener(this));
	}
}
