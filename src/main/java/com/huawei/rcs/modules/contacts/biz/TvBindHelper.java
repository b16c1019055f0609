package com.huawei.rcs.modules.contacts.biz;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.IntentFilter;
import android.os.Handler;
import android.os.Message;
import android.support.v4.content.LocalBroadcastManager;
import android.text.TextUtils;

import com.huawei.rcs.log.LogApi;
import com.huawei.rcs.login.LoginApi;
import com.huawei.rcs.login.UserInfo;
import com.huawei.xs.widget.base.service.ContactsItemInfo;
import com.huawei.xs.widget.base.util.PreferenceStore;
import com.huawei.xs.widget.contacts.db.DBContacts;
import com.huawei.xs.widget.contacts.db.DBContactsUtil;

import java.util.Objects;
import java.util.Observer;

public class TvBindHelper {

    final String logTag = getClass().getName();

    Context context;

    private Observer observer;
    
    private ContactsItemInfo contact;
    
    private BindState bindState = BindState.EXIST;
    
    /**
     * Name(number) of binding TV.
     */
    String tvNumber;
    
    /**
     * Indicates if the binding service is active.
     */
    boolean active = true;
    
    /**
     * Message receiver.
     */
    private final BroadcastReceiver messageReceiver = new BindMessageReceiver(this);

    /**
     * Associates with local message queue.
     */
    final Handler handler = new BindHandler(this);

    /**
     * Handles a bind command received from the TV.
     */
    void handleBindCommand(String number, XmlResponse command) {
        String opCode = command.getOpCode();
        LogApi.i("TV_Assist", "TVBindHelper onCmdBind, number=" + number
                + ", opCode=" + opCode);
        if (TextUtils.isEmpty(opCode)) {
            return;
        }

        DBContactUtil util = new DBContactUtil(context);
        BindCallbacks callbacks = new BindCallbacks(this);
        util.setListener(callbacks);
        util.setBindListener(callbacks);
        // judge whether is confirmation response
        if ("100".equals(opCode)) {
            if (!isPendingTvNumber(number)) {
                LogApi.i("TV_Assist", "TVBindHelper onCmdBind, unexpected number=" + number);
                return;
            }
            if (contact != null) {
                if (bindState.equals(BindState.NEW)) {
                    new AddContactTask(Objects.requireNonNull(util), contact).execute();
                } else if (bindState.equals(BindState.EXIST_DIFFERENT)) {
                    new UpdateContactTask(Objects.requireNonNull(util), contact,
                            contact.getNumbers()).execute();
                } else {
                    // contact is unchanged, confirm the binding directly
                    handler.sendEmptyMessage(3);
                }
            }

            // when bind TV done, set local storage
            UserInfo userInfo = LoginApi.getUserInfo(LoginApi.getLastUserName());
            PreferenceStore.getInstance(context, "com.huawei.rcs.common.APP_RCS")
                    .putString("binded_tv_number" + userInfo.username, number);
        } else if ("101".equals(opCode)) {
            if (!isPendingTvNumber(number)) {
                LogApi.i("TV_Assist", "TVBindHelper onCmdBind, unexpected number=" + number);
                return;
            }
            // cancel
            handler.sendEmptyMessage(2);
        } else if("1".equals(opCode)) {
        	String confirm = command.getParam("Param3");
            LogApi.i("TV_Assist", "TVBindHelper onCmdBind, tvNumber=" + number);
            if (!TextUtils.isEmpty(confirm)) {
                Message m = new Message();
                m.what = 1;
                m.obj = confirm;    // number to unbind
                handler.sendMessage(m);
            }
        }

    }

    /**
     * Creates a new contact with the given nickname and number.
     */
	private ContactsItemInfo createContactInfo(String nickname, String number) {
	      ContactsItemInfo info = new ContactsItemInfo();
	      info.setPhoneNumber(nickname);
	      info.setName(nickname);
	      info.setNumbers(number);
	      return info;
	}
    
    /**
     * Checks whether the given number is the TV number of the pending bind request.
     */
    private boolean isPendingTvNumber(String number) {
        if (TextUtils.isEmpty(number) || TextUtils.isEmpty(tvNumber)) {
            return false;
        }
        return tvNumber.equals(DBContactsUtil.formatNumber(number));
    }

    private ContactsItemInfo findContact(String number) {
        ContactsItemInfo contact = DBContacts.lookForContact(number);
        return contact == null ? null : contact.copy();
    }
    
    /**
     * Pauses the binding service while a screen runs its own TV binding.
     */
    public void changeTvSwitch() {
        active = false;
    }

    /**
     * Resumes the binding service paused by changeTvSwitch.
     */
    public void restoreTvSwitch() {
        active = true;
    }

    public void cancelBind() {
        // remove time out message
        handler.removeMessages(-1);
        // reset to default bind state
        bindState = BindState.EXIST;
    }
    
    /**
     * Registers broadcast receivers.
     */
    public void register(Context context) {
        this.context = context;
        LocalBroadcastManager.getInstance(this.context).registerReceiver(
                messageReceiver,
                new IntentFilter("com.huawei.rcs.message.EVENT_MESSAGE_INCOMING"));
    }

    /**
     * On request unbind action fired.
     */
    public void requestUnbind(String number) {
        // get the bound numbers of the current user and check if the number is among them
        UserInfo userInfo = LoginApi.getUserInfo(LoginApi.getLastUserName());
        String bindNumbers = PreferenceStore
                .getInstance(context, "com.huawei.rcs.common.BIND_NAME")
                .getString(userInfo.username, "");
        number = DBContactsUtil.formatNumber(number);
        if (!TextUtils.isEmpty(number) && bindNumbers.contains(number)) {
            PreferenceStore
                    .getInstance(context,
                            "com.huawei.rcs.common.APP_RCS")
                    .putString("binded_tv_number" + userInfo.username, "");

            // remove the number from the bound numbers of the account
            PreferenceStore
                    .getInstance(context, "com.huawei.rcs.common.BIND_NAME")
                    .putString(
                            userInfo.username,
                            DBContactsUtil
                                    .removeFromList(number, bindNumbers));
            clearRemind(number);
        } else {
            LogApi.i("TV_Assist", "TVBindHelper requestBind, can not find number "
                    + number + " in bindNumbers " + bindNumbers);
        }
    }

    /**
     * On request bind action fired.
     */
    public void requestBind(String nickname, String number) {
        LogApi.i("TV_Assist", "TVBindHelper requestBind, name=" + nickname
                + ", number=" + number);

        // look for contact with special number
        contact = findContact(number);
        if (contact == null) {
            LogApi.i("TV_Assist",
                    "TVBindHelper requestBind, contact does not exist, start create");
            contact = createContactInfo(nickname, number);
            bindState = BindState.NEW;
        } else if (!contact.getPhoneNumber().equals(nickname)) {
            // changes contact
            LogApi.i("TV_Assist", "TVBindHelper requestBind, contact exist but different");
            contact.setPhoneNumber(nickname);
            contact.setName(nickname);
            bindState = BindState.EXIST_DIFFERENT;
        } else {
            bindState = BindState.EXIST;
        }
        
        // notify observers of the contact to bind
        ContactSelectionNotifier.getInstance().notifyObservers(contact);
    }

    /**
     * Called when the binding is confirmed; stores the bound number
     * and enables the remind switcher for it.
     */
    public void confirmBind() {
        // remove time out message
        handler.removeMessages(-1);
        // reset to default bind state
        bindState = BindState.EXIST;
        
        // set local storage: add the TV number to the bound numbers
        UserInfo userInfo = LoginApi.getUserInfo(LoginApi.getLastUserName());
        String numbers = PreferenceStore
                .getInstance(context, "com.huawei.rcs.common.BIND_NAME")
                .getString(userInfo.username, "");
        String result = DBContactsUtil.addToList(tvNumber, numbers);
        PreferenceStore
                .getInstance(context, "com.huawei.rcs.common.BIND_NAME")
                .putString(userInfo.username, result);

        // set remind switcher true for the usr
        setRemind(tvNumber);
    }

    protected void setRemind(String number) {
        PreferenceStore.getInstance(context,
                "com.huawei.rcs.modules.assist.REMIND_SWITCHER").putBoolean(number,
                true);
    }

    protected void clearRemind(String number) {
        PreferenceStore.getInstance(context,
                "com.huawei.rcs.modules.assist.REMIND_SWITCHER").remove(number);
    }
    
    /**
     * Resets the bind state to EXIST.
     */
    public void markExist() {
        bindState = BindState.EXIST;
    }
    
    /**
     * Called when the selected number is not a TV number.
     */
    public void onInvalidNumber() {
        // do nothing
    }

    public void onConversationUpdated() {
        // do nothing
    }
    
    /**
     * Clears all messages.
     */
    public void clearMessages() {
        handler.removeCallbacksAndMessages(null);
    }
    
    public void pause()
    {
        active = false;
    }
    
    public void resume()
    {
        active = true;
    }
    
    /**
     * Starts Observing.
     */
    public void startObserving() {
        if (observer == null) {
            observer = new BindObserver(this);
        }
        ContactSelectionNotifier.getInstance().addObserver(observer);
    }
    
    
    public void destroy() {
        // remove message
        clearMessages();
        
        // unregister receiver
        LocalBroadcastManager.getInstance(context).unregisterReceiver(messageReceiver);
    }
    

    /**
     * Stops observing source data change action.
     */
    public void stopObserving() {
        if (observer != null) {
            ContactSelectionNotifier.getInstance().deleteObserver(observer);
        }
    }
}
