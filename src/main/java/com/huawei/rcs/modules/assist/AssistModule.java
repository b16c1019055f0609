/*
 * Single application-wide entry point for the TV assist feature. It owns three helper subclasses
 * that receive bind, TV-operation and contact-send messages, and three observables through which
 * those helpers republish events to screens. onCreate must run before the observables or the
 * context are used. It registers the assist tab, starts the helpers, creates each observable and
 * attaches the call-remind observer. onTerminate stops the helpers and removes every observer. The
 * module also handles bind and unbind requests and bound-number queries, reading the per-user
 * bound list from preferences.
 */
package com.huawei.rcs.modules.assist;

import android.app.Application;
import android.content.Context;

import com.huawei.jialeshi.R;
import com.huawei.rcs.common.APP_Base;
import com.huawei.rcs.log.LogApi;
import com.huawei.rcs.login.LoginApi;
import com.huawei.rcs.login.UserInfo;
import com.huawei.rcs.message.MessageConversation;
import com.huawei.rcs.modules.assist.biz.AssistCallRemindObserver;
import com.huawei.rcs.modules.assist.biz.AssistEventObservable;
import com.huawei.rcs.modules.assist.biz.BindEventObservable;
import com.huawei.rcs.modules.assist.biz.SendEventObservable;
import com.huawei.rcs.modules.assist.biz.TvAssistHelper;
import com.huawei.rcs.modules.assist.biz.TvSendContactHelper;
import com.huawei.rcs.modules.contacts.biz.ContactTextSender;
import com.huawei.rcs.modules.contacts.biz.TvBindHelper;
import com.huawei.rcs.modules.main.VIEW_MainTabItem;
import com.huawei.xs.widget.base.frame.XSApplicationListener;
import com.huawei.xs.widget.base.service.ContactsItemInfo;
import com.huawei.xs.widget.base.util.PreferenceStore;
import com.huawei.xs.widget.contacts.db.DBContacts;
import com.huawei.xs.widget.contacts.db.DBContactsUtil;

import java.util.ArrayList;

public class AssistModule implements XSApplicationListener {
    /**
     * Package-private so the helper subclasses can publish through them directly; each stays null
     * until onCreate, and the helpers skip notifying while it is null.
     */
    BindEventObservable bindHelper;
    AssistEventObservable remoteCallHelper;
    SendEventObservable sendHelper;
    private AssistCallRemindObserver callRemindObserver;
    private Context context;

    /**
     * Built with the instance and given this during construction; their constructors only store
     * the reference, so the module's other fields are read later, at event time.
     */
    private final TvAssistHelper assistHelper = new AssistHelperObserver(this);
    private final TvBindHelper contactsBindHelper = new BindHelperObserver(this);
    private final TvSendContactHelper sendContactsHelper = new SendContactsObserver(this);

    /**
     * Package-private so the single shared instance comes from AssistModuleHolder.
     */
    AssistModule(){}

    public static AssistModule getInstance() {
        return AssistModuleHolder.instance;
    }

    public void rebindSelectedNumber(ContactsItemInfo contact) {
        LogApi.d("TV_Assist", "APP_Assist rebindSelectedNumber enter");
        // A null contact is ignored; otherwise bind is requested again with the contact's name and
        // number.
        if (contact != null) {
            LogApi.d("TV_Assist", "APP_Assist rebindSelectedNumber contact=[" + contact.getNumber() + "," + contact.getName() + "]");
            contactsBindHelper.requestBind(contact.getName(), contact.getNumber());
        }

    }

    public void removeSelectedNumber (String tvNumber, boolean isNotifyTv) {
        LogApi.d("TV_Assist", "APP_Assist removeSelectedNumber tvNumber="+tvNumber+", isNotifyTv="+isNotifyTv);
        // When isNotifyTv is set, the sender is pointed at the conversation for the formatted
        // number, and an unbind message is sent before the local unbind is requested.
        if (isNotifyTv) {
            String number = DBContactsUtil.formatNumber(tvNumber);
            ContactTextSender.getInstance().setConversation(MessageConversation.getConversationByNumber(number));
            ContactTextSender.getInstance().sendUnbindMessage();
        }

        // Runs in both cases; through BindHelperObserver this also publishes an unbind event that
        // carries tvNumber.
        contactsBindHelper.requestUnbind(tvNumber);
    }

    public boolean isBindingNumber(String number) {
        return assistHelper.isBoundTo(number);
    }

    public AssistEventObservable getRemoteCallHelper() {
        return remoteCallHelper;
    }

    public BindEventObservable getBindHelper() {
        return bindHelper;
    }

    /**
     * Builds a new list on each call from the preference string stored under the current user's
     * name. For example, "111&222" gives two entries. A number found in contacts yields that
     * contact's record. An unknown number yields a placeholder whose number, display name and name
     * are all the number itself. A blank or missing string yields an empty list.
     */
    public ArrayList getBoundContacts() {
        ArrayList contacts = new ArrayList();

        // get current login user user name
        UserInfo userInfo = LoginApi.getUserInfo(LoginApi.getLastUserName());
        // Relies on the context saved in onCreate.
        PreferenceStore settings = PreferenceStore.getInstance(context, "com.huawei.rcs.common.BIND_NAME");
        String numbers = settings.getString(userInfo.username, "");
        // bound numbers are stored per user, separated by '&'
        if (!DBContactsUtil.isBlank(numbers)) {
            String[] boundNumbers = numbers.split("&");
            for (int i = 0; i < boundNumbers.length; i++) {
                ContactsItemInfo info = DBContacts.lookForContact(boundNumbers[i]);
                if (info == null) {
                    info = new ContactsItemInfo();
                    info.setNumber(boundNumbers[i]);
                    info.setDisplayName(boundNumbers[i]);
                    info.setName(boundNumbers[i]);
                    contacts.add(info);
                } else {
                    contacts.add(info);
                }

            }
        }
        return contacts;
    }

    public SendEventObservable getSendHelper() {
        return sendHelper;
    }

    public TvAssistHelper getAssistHelper() {
        return assistHelper;
    }

    public TvBindHelper getContactsBindHelper() {
        return contactsBindHelper;
    }

    public TvSendContactHelper getSendContactsHelper() {
        return sendContactsHelper;
    }

    @Override
    public void onCreate(Application application) {
        LogApi.d("TV_Assist", "APP_Assist onCreate");
        // Kept for getBoundContacts and for registering the helpers' receivers.
        context = application.getApplicationContext();
        // Adds the assist tab, whose content is FRA_AssistMain, to the shared main tab list.
        APP_Base.getInstance().mainTabFragmetPara.add("ASSIST_TAB_ID",
                VIEW_MainTabItem.createTabItem(application, "ASSIST_TAB_ID",
                        R.drawable.main_tab_assist_selector, R.string.str_tv_assist),
                FRA_AssistMain.class);
        // contact bind/unbind operation
        contactsBindHelper.startObserving();
        contactsBindHelper.register(this.context);

        // Created after the bind helper has started and registered, so any bind event arriving in
        // between is dropped by BindHelperObserver's null check.
        this.bindHelper = new BindEventObservable();

        // 2. receive tv operation messages
        assistHelper.registerReceiver(this.context);

        this.remoteCallHelper = new AssistEventObservable();

        // 3. receive contacts vcard send result
        sendContactsHelper.registerReceiver(this.context);

        this.sendHelper = new SendEventObservable();

        callRemindObserver = new AssistCallRemindObserver(this.context);

        // This is the one observer the module attaches itself; it is built on the application
        // context.
        remoteCallHelper.addObserver(callRemindObserver);
    }

    @Override
    public void onTerminate(Application application) {
        // 1. stop observing for all observers
        contactsBindHelper.stopObserving();

        // 2. clear pending messages
        contactsBindHelper.destroy();
        assistHelper.unregisterReceiver();
        sendContactsHelper.unregisterReceiver();

        // 3. delete assistObserver
        this.bindHelper.deleteObservers();
        this.remoteCallHelper.deleteObservers();
        this.sendHelper.deleteObservers();
        callRemindObserver = null;
    }

}
