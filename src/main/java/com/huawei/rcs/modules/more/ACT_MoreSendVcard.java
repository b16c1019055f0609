/*
 * Lists the TV contacts bound to the signed-in user. Each resume rebuilds the list from an
 * '&'-separated preference string, matches each entry against local contacts, then shows either
 * the list or an empty-state note. A separate preference holds the bound TV number, used to look
 * up a conversation. A receiver for incoming-message broadcasts is registered in initDatas and
 * removed in onDestroy, and the title-bar, click and quick-action handlers are separate classes
 * given this activity.
 */
package com.huawei.rcs.modules.more;

import android.content.BroadcastReceiver;
import android.content.IntentFilter;
import android.support.v4.content.LocalBroadcastManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.huawei.jialeshi.R;
import com.huawei.rcs.common.ACT_Base;
import com.huawei.rcs.common.widget.XSPInfoItemView;
import com.huawei.rcs.common.widget.XSPInfoItemView.OnInfoItemClickEvent;
import com.huawei.rcs.login.LoginApi;
import com.huawei.rcs.login.UserInfo;
import com.huawei.rcs.message.MessageConversation;
import com.huawei.rcs.modules.messaging.adapter_chatlist.XSWBindTvListAdapter;
import com.huawei.rcs.modules.messaging.widget.XSWBindTvList;
import com.huawei.xs.component.base.widegt.XSPAlertDialog;
import com.huawei.xs.component.base.widegt.XSPTitlebarView;
import com.huawei.xs.widget.base.frame.EventDispatcher;
import com.huawei.xs.widget.base.frame.FrameItemFactory;
import com.huawei.xs.widget.base.service.ContactsItemInfo;
import com.huawei.xs.widget.base.util.PreferenceStore;
import com.huawei.xs.widget.contacts.db.DBContacts;
import com.huawei.xs.widget.contacts.db.DBContactsUtil;

import java.util.ArrayList;
import java.util.List;

public class ACT_MoreSendVcard extends ACT_Base {

	private XSPTitlebarView titleBar;
	
	EventDispatcher baseFrameHelper;

	// 收到新消息的广播接收
	private final BroadcastReceiver incomingReceiver = new VcardMessageReceiver(this);

	/**
	 * Static, so every instance of this activity shares one handler.
	 */
	static final FrameItemFactory itemFactory = new VcardSelectResultHandler();

	// 选择电视设备
	private XSPInfoItemView selectDeviceItem;

	// 绑定提示
	private TextView bindNoteView;
	
	// 绑定的电视
	XSWBindTvList bindTvList;

	// 选择设备点击事件
	private final OnInfoItemClickEvent itemClickListener = new VcardSelectClickListener(this);

	XSWBindTvListAdapter bindAdapter;
	
	String bindName;

	final void closePage() {
		finish();
	}
	
	final void removeBoundItem(int position) {
		// Does nothing before onResume has built the adapter, or for a negative position such as
		// -1; the position must also be below the list size for List.remove to succeed.
		if(bindAdapter == null) {
			return;
		}
		if(position <= -1) {
			return;
		}
		List<ContactsItemInfo> list = bindAdapter.getDataList();
		// The edited list is passed back through setData, then both the custom list view and the
		// adapter are refreshed so the removed row disappears.
		list.remove(position);
		bindAdapter.setData(list);
		bindTvList.refreshList();
		bindAdapter.notifyDataSetChanged();
	}
	
	final View.OnClickListener quickActionClickListener = new VcardSendClickListener(this);

	XSPAlertDialog confirmDialog;

	/**
	 * 取已绑定Tv联系人
	 * @return list 绑定Tv联系人列表
	 */
	final List<ContactsItemInfo> loadBoundContacts() {
		List<ContactsItemInfo> list = new ArrayList<ContactsItemInfo>();
		UserInfo userInfo = LoginApi.getUserInfo(LoginApi.getLastUserName());
		// Bindings are stored per username in the BIND_NAME store as names joined by '&', and a
		// missing value reads as "". For "a&b", where only "a" is a known contact, the result is
		// a's contact entry followed by a placeholder whose number and name are both "b".
		String bindStr = PreferenceStore.getInstance(mContext, "com.huawei.rcs.common.BIND_NAME").getString(userInfo.username, ""); // 绑定的用户名
		String[] bindNameArray;
		// A blank stored value, as judged by DBContactsUtil.isBlank, returns the empty list.
		if (!DBContactsUtil.isBlank(bindStr)) {
			bindNameArray = bindStr.split("&");
			for (int i = 0; i < bindNameArray.length; i++) {
				ContactsItemInfo user = DBContacts.lookForContact(bindNameArray[i]);

				if (user == null) {
					user = new ContactsItemInfo();
					user.setNumber(bindNameArray[i]);
					user.setName(bindNameArray[i]);
					list.add(user);
				} else {
					list.add(user);
				}
			}
			return list;
		}
		return list;
	}

	final void refreshEmptyView() {
		// Needs bindAdapter, which exists only after onResume has created it.
		List<ContactsItemInfo> list = bindAdapter.getDataList();
		if (list.size() <= 0) {
			bindNoteView.setVisibility(View.VISIBLE);
			bindTvList.setVisibility(View.GONE);
		}else{
			bindNoteView.setVisibility(View.GONE);
			bindTvList.setVisibility(View.VISIBLE);
		}
	}

	private MessageConversation conversation;

	/**
	 * 是否有绑定电视会话
	 * @return 有会话就返回true，否则false
	 */
	final boolean hasBoundConversation() {
		boolean isBind = false;
		UserInfo userInfo = LoginApi.getUserInfo(LoginApi.getLastUserName());
		// The preference key is "binded_tv_number" followed by the username, in the APP_RCS
		// preferences where the binding writes it. A conversation that is found is kept in the
		// conversation field.
		String phoneNumber = PreferenceStore.getInstance(this, "com.huawei.rcs.common.APP_RCS").getString("binded_tv_number" + userInfo.username, "");
		// A stored number with no matching conversation returns false, the same as an empty
		// number.
		if (!TextUtils.isEmpty(phoneNumber)) {
			conversation = MessageConversation.getConversationByNumber(phoneNumber);
			if (conversation != null) {
				isBind = true;
			}
		}
		return isBind;
	}

	final void showBoundList() {
		bindNoteView.setVisibility(View.GONE);
		bindTvList.setVisibility(View.VISIBLE);
	}

	@Override
	protected void bindEvents() {
		titleBar.setOnTitleBarClickEvent(new SendVcardTitleListener(this));
		selectDeviceItem.setOnInfoItemClickEvent(itemClickListener);
		bindTvList.setOnQuickActionClickListenor(new UnbindDialogListener(this));
		bindTvList.setOnItemClickListener(new ContactPickItemClickListener(this));
	}

	@Override
	protected void initDatas() {
		titleBar.setTitle(getString(R.string.str_more_base_settings_004_sendvcard_select_device_title));
		baseFrameHelper = EventDispatcher.getInstance();
		// Paired with the unregister call in onDestroy, which uses the same receiver instance.
		LocalBroadcastManager.getInstance(this).registerReceiver(incomingReceiver, new IntentFilter("com.huawei.rcs.message.EVENT_MESSAGE_INCOMING"));
	}

	@Override
	protected void initViews() {
		setContentView(R.layout.more_activity_007_sendvcard);
		titleBar = (XSPTitlebarView) findViewById(R.id.more_sendvcard_titleLayout);
		selectDeviceItem = (XSPInfoItemView) findViewById(R.id.select_tv_device);
		bindNoteView = (TextView) findViewById(R.id.bind_note);
		bindTvList = (XSWBindTvList) findViewById(R.id.main_chat_chat_list);
	}

	@Override
	protected void onDestroy() {
		LocalBroadcastManager.getInstance(this).unregisterReceiver(incomingReceiver);
		super.onDestroy();
	}

	@Override
	protected void onResume() {
		super.onResume();
		// The adapter is rebuilt on every resume from the current preferences, so bindings changed
		// while this screen was paused are shown.
		bindAdapter = new XSWBindTvListAdapter(mContext, loadBoundContacts());
		bindTvList.setAdapter(bindAdapter);
		// When a bound conversation exists the list is shown without checking whether it is empty;
		// otherwise refreshEmptyView chooses by list size.
		if (hasBoundConversation()) {
			showBoundList();
		} else {
			refreshEmptyView();
		}
	}
}
