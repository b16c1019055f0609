/*
 * Holds the state of one bind attempt and shares it, through package fields, with
 * ConversationObserver, MessageReceiver, StatusChangedReceiver and the handler. register must run
 * first because it sets the context that every later call uses and subscribes both receivers to
 * local message broadcasts. updateContact resolves the contact and publishes it to
 * ContactSelectionNotifier. The observer from addObserver then opens the conversation, sends a
 * ping and posts handler message -1 with a 30 s delay, which cancelTimeout and handleBindSuccess
 * remove. unregister and removeObserver undo register and addObserver.
 */
package com.huawei.rcs.modules.contacts.biz;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.IntentFilter;
import android.os.Handler;
import android.support.v4.content.LocalBroadcastManager;
import android.text.TextUtils;

import com.huawei.rcs.login.LoginApi;
import com.huawei.rcs.login.UserInfo;
import com.huawei.rcs.message.Message;
import com.huawei.rcs.message.MessageConversation;
import com.huawei.xs.widget.base.service.ContactsItemInfo;
import com.huawei.xs.widget.base.util.PreferenceStore;
import com.huawei.xs.widget.contacts.db.ContactUtils;
import com.huawei.xs.widget.contacts.db.DBContacts;

import java.util.Observer;

public class BindHelper {
    final String tag = getClass().getName();
	Context context;
	MessageConversation conversation;
	Message currentMessage;

	String tvNumber;
	ContactsItemInfo contactItem;
	/**
	 * Starts as EXIST and is changed only by updateContact. MessageReceiver reads it to choose
	 * between insert, update or nothing.
	 */
	BindState state = BindState.EXIST;
	boolean active = true;

	private Observer observer;

	private final BroadcastReceiver statusReceiver = new StatusChangedReceiver(
			this);

	private final BroadcastReceiver messageReceiver = new MessageReceiver(this);

	final Handler handler = new BindHandler(this);

    /**
     * Looks the number up in the contacts database and returns info.copy() rather than the
     * looked-up object. Returns null when no contact matches.
     */
    private ContactsItemInfo findContactByNumber(String num) {
        DBContacts dbContacts= new DBContacts(this.context);
        ContactsItemInfo info = dbContacts.lookForContact(num);
        if (info == null) {
            return null;
        }

        return info.copy();
    }

    private ContactsItemInfo buildContact(String phoneNumber, String numbers) {
        ContactsItemInfo info = new ContactsItemInfo();
        info.setPhoneNumber(phoneNumber);
        info.setSortKey(phoneNumber);
        info.setNumbers(numbers);
        return info;
    }

    public void cancelTimeout() {
        this.handler.removeMessages(-1);
    }

    public void onConversationReady() {
    }

    public void onInvalidNumber() {
    }

    public void onTimeout() {
    }

	public void register(Context context) {

		this.context = context;
		LocalBroadcastManager.getInstance(this.context).registerReceiver(
				this.messageReceiver, new IntentFilter(
						"com.huawei.rcs.message.EVENT_MESSAGE_INCOMING"));

		LocalBroadcastManager.getInstance(this.context).registerReceiver(
				this.statusReceiver, new IntentFilter(
						"com.huawei.rcs.message.EVENT_MESSAGE_STATUS_CHANGED"));
	}

	/**
	 * Despite its name this removes rather than saves. When number is non-empty and appears in the
	 * current user's stored list, it blanks the user's binded_tv_number entry and takes number out
	 * of the list. An empty number changes nothing.
	 */
	public void saveBindNumber(String number) {
		UserInfo userInfo = LoginApi.getUserInfo(LoginApi
				.getLastUserName());

		String numbers = PreferenceStore.getInstance(this.context, "com.huawei.rcs.common.BIND_NAME").getString(userInfo.username, "");

        if (!TextUtils.isEmpty(number)) {
            if (numbers.contains(number)) {

				//清除绑定信息
				PreferenceStore.getInstance(this.context, "com.huawei.rcs.common.APP_RCS").putString("binded_tv_number" + userInfo.username, "");
				PreferenceStore.getInstance(this.context, "com.huawei.rcs.common.BIND_NAME").putString(userInfo.username, ContactUtils.removeFromList(number, numbers));

			} 

		}

	}

	/**
	 * number fills the phone number and sort key, and key is both the lookup value and the numbers
	 * field. No match gives a new entry and NEW. A match with a different phone number is updated
	 * in place and gives EXIST_DIFFERENT. A match with the same phone number leaves state as it
	 * was.
	 */
	public void updateContact(String number, String key) {
		this.contactItem = findContactByNumber(key);
		if (this.contactItem == null) {
			this.contactItem = buildContact(number, key);
			this.state = BindState.NEW;
		} else {
			if (!this.contactItem.getPhoneNumber().equals(number)) {
				this.contactItem.setPhoneNumber(number);
				this.contactItem.setSortKey(number);
				this.state = BindState.EXIST_DIFFERENT;
			}
		}
		ContactSelectionNotifier.getInstance().notifyObservers(this.contactItem);
	}

	/**
	 * Drops the pending timeout, then appends tvNumber to the current user's list in BIND_NAME,
	 * which is read and written back in one step.
	 */
	public void handleBindSuccess() {
		handler.removeMessages(-1);		
		UserInfo userInfo = LoginApi.getUserInfo(LoginApi.getLastUserName());
		PreferenceStore.getInstance(context,
				"com.huawei.rcs.common.BIND_NAME").putString(
				userInfo.username,
				ContactUtils.addToList(this.tvNumber, PreferenceStore.getInstance(
						context, "com.huawei.rcs.common.BIND_NAME").getString(
						userInfo.username, "")));
	}

	public void pause() {
		this.active = false;
	}

	public void resume() {
		this.active = true;
	}

	public void addObserver() {
		if (this.observer == null) {
			this.observer = new ConversationObserver(this);
		}
		ContactSelectionNotifier.getInstance().addObserver(this.observer);
	}

	public void unregister() {
		this.handler.removeCallbacksAndMessages(null);
		LocalBroadcastManager.getInstance(this.context).unregisterReceiver(
				this.messageReceiver);
		LocalBroadcastManager.getInstance(this.context).unregisterReceiver(
				this.statusReceiver);
	}

	public void removeObserver() {
		if (this.observer != null) {
			ContactSelectionNotifier.getInstance().deleteObserver(this.observer);
		}
	}
}
