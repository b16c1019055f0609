/*
 * Sets up the contacts module when the application starts and removes its listeners when it ends.
 * onCreate configures messaging, applies customized number-matching rules, initializes the
 * contact, portrait, sync and bitmap libraries, registers two content observers and two local
 * broadcast receivers, and adds the contacts tab to the main screen. onTerminate unregisters those
 * same observers and receivers, which are fields created with the instance, so both methods act on
 * identical objects. Incoming binding messages reach updateBoundTvNumber through MessageReceiver,
 * which edits per-user preference entries.
 */
package com.huawei.rcs.modules.contacts;

import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.IntentFilter;
import android.database.ContentObserver;
import android.os.Handler;
import android.provider.MediaStore;
import android.support.v4.content.LocalBroadcastManager;
import android.text.TextUtils;

import com.huawei.jialeshi.R;
import com.huawei.rcs.call.CallApi;
import com.huawei.rcs.common.APP_Base;
import com.huawei.rcs.common.UTIL_Customize;
import com.huawei.rcs.contact.ContactApi;
import com.huawei.rcs.contact_sync.ContactSyncApi;
import com.huawei.rcs.log.LogApi;
import com.huawei.rcs.login.LoginApi;
import com.huawei.rcs.message.MessagingApi;
import com.huawei.rcs.modules.main.VIEW_MainTabItem;
import com.huawei.rcs.system.SysApi;
import com.huawei.xs.widget.base.frame.XSApplicationListener;
import com.huawei.xs.widget.base.util.BitmapUtil;
import com.huawei.xs.widget.base.util.DefaultPortraitProvider;
import com.huawei.xs.widget.base.util.PreferenceStore;
import com.huawei.xs.widget.contacts.db.ContactUtils;
import com.huawei.xs.widget.contacts.db.RcsUris;
import com.huawei.xs.widget.contacts.service.ContactsDataManager;
import com.huawei.xs.widget.contacts.service.ContactsManager;
import com.huawei.xs.widget.contacts.service.XSContactChangeListener;

public class ContactsAppLifecycle implements XSApplicationListener {

    /**
     * Log tag from the runtime class name; MessageReceiver logs with it too.
     */
    final String tag = getClass().getName();

    // 保存应用程序上下文
    Application application;

    /**
     * Package-private; callers obtain the shared object through getInstance.
     */
    ContactsAppLifecycle() {
        super();
    }

    /**
     * Created with the instance so onTerminate unregisters the exact object that onCreate
     * registered.
     */
    private final ContentObserver photoObserver = new PhotoChangeObserver(
            this,
            new Handler());

    private final BroadcastReceiver messageReceiver = new MessageReceiver(this);

    private final ContentObserver contactObserver = new NewFriendsObserver(
            this,
            new Handler());

    @Override
    public void onCreate(Application app) {
        LogApi.d(tag, "APP_Contacts onCreate");

        // 初始化后保存应用程序上下文
        application = app;

        MessagingApi.init(app);
        // Default messaging configuration, replaced just below when the device-management flag is
        // set.
        MessagingApi.setConfig(
                200,
                0, "0");
        // Only the exact string "1" switches to the alternate configuration; a missing or
        // different value keeps the defaults.
        if ("1".equals(SysApi
                .getDMConfig("./APPLICATION/IM/imCapNonRCS"))
        ) {
            LogApi.d(tag, "CPM-client/OMA2.0 Arena-Messaging1000/v1.01");
            MessagingApi.setConfig(
                    20,
                    Integer.MAX_VALUE,
                    "CPM-client/OMA2.0 Arena-Messaging1000/v1.01");
        }

        // Customized number rules are applied only when number_matching is non-empty; otherwise
        // ContactsManager is not marked loaded here.
        if (!TextUtils.isEmpty(UTIL_Customize
                .getProperty("number_matching"))) {
            ContactsManager.getInstance().setLoaded(true);
            // 保存宿主的号码格式策略
            ContactsManager.getInstance().setPrimaryText(
                    UTIL_Customize
                            .getProperty("number_matching"));
            // Secondary text first receives the raw international prefix, then is overwritten
            // below when that prefix is non-empty.
            ContactsManager.getInstance().setSecondaryText(
                    UTIL_Customize
                            .getProperty("internation_number"));
            // Builds the prefix plus the matching number without its first character, e.g. prefix
            // "+86" and matching "0755" give "+86755". number_matching is non-empty in this
            // branch, so substring(1) starts within the string.
            if (!TextUtils.isEmpty(UTIL_Customize
                    .getProperty("internation_number"))) {
                // 国际号码前缀加上去掉首位的匹配号码
                ContactsManager
                        .getInstance()
                        .setSecondaryText(
                                UTIL_Customize
                                        .getProperty("internation_number")
                                        + UTIL_Customize
                                                .getProperty(
                                                        "number_matching")
                                                .substring(1,
                                                        UTIL_Customize
                                                                .getProperty(
                                                                        "number_matching")
                                                                .length()));
            }
        }
        // Each manager's setup call precedes its load: init before loadAll, setContext before
        // reloadAll.
        ContactApi.init(app);// 初始化联系人数据库
        ContactsManager.getInstance().init(app);
        ContactsManager.getInstance().loadAll();
        ContactsDataManager.getInstance().setContext(app);
        ContactsDataManager.getInstance().reloadAll();

        // 初始化默认资源
        int[] default_photo = {
                R.drawable.common_default_avatar_a,
                R.drawable.common_default_avatar_b,
                R.drawable.common_default_avatar_c,
                R.drawable.common_default_avatar_d
        };
        // The four default avatars are registered before DefaultPortraitProvider.init runs.
        DefaultPortraitProvider.setDefaultAvatars(default_photo);

        DefaultPortraitProvider.setRcsAvatar(R.drawable.common_default_rcs);
        DefaultPortraitProvider.init(application);
        // 初始化通讯录同步接口
        ContactSyncApi.init(application);

        CallApi.setPauseMode(1);
        LogApi.d(tag, "###   setPauseMode(1)");

        // Watches external image media including descendant URIs so changes reach
        // PhotoChangeObserver; removed in onTerminate.
        app.getContentResolver().registerContentObserver(
                MediaStore.Images.Media.EXTERNAL_CONTENT_URI, true, photoObserver);

        // Descendants of the new-friends URI are watched as well; removed in onTerminate.
        app.getContentResolver().registerContentObserver(
                RcsUris.NEW_FRIEND_URI, true,
                contactObserver);
        // Registers its own contact-change listeners through registerAll; the object is kept only
        // as a local.
        XSContactChangeListener contactChangeListener = new XSContactChangeListener(
                app);
        contactChangeListener.registerAll();

        // Adds the contacts tab with id CONTACT_TAB_ID, backed by FRA_ContactsMain, to the shared
        // main tab parameters.
        APP_Base.getInstance().mainTabFragmetPara.addTab(
                "CONTACT_TAB_ID",
                VIEW_MainTabItem.createTabItem(app,
                        "CONTACT_TAB_ID",
                        R.drawable.main_tab_contact_selector,
                        R.string.str_contact),
                FRA_ContactsMain.class);

        BitmapUtil.init(application, R.drawable.temp);
        LocalBroadcastManager protocolManager = LocalBroadcastManager
                .getInstance(app.getApplicationContext());
        // Phone-info change broadcasts go to NewFriendsReceiver through the local broadcast
        // manager.
        protocolManager.registerReceiver(phoneInfoReceiver, new IntentFilter(
                "com.huawei.rcs.contact.PHONEINFO_CHANGED"));

        // Incoming message events go to MessageReceiver, which may call updateBoundTvNumber.
        LocalBroadcastManager.getInstance(app).registerReceiver(
                messageReceiver,
                new IntentFilter("com.huawei.rcs.message.EVENT_MESSAGE_INCOMING"));
    }

    /**
     * 从当前用户的绑定列表中移除指定的电视号码
     */
    final void updateBoundTvNumber(Context context, String tvNum) {
        // 获取当前用户
        String currentUser = LoginApi.getUserInfo(LoginApi.getLastUserName()).username;
        // 以当前用户名为键 获取对应的绑定的多个电视号码
        String bindListNap = PreferenceStore.getInstance(context, "com.huawei.rcs.common.BIND_NAME")
                .getString(currentUser, "");
        // contains is a substring test on the stored list string; with nothing stored the default
        // "" makes it false, so nothing is written.
        String bindTvNumber = bindListNap;
        if (!TextUtils.isEmpty(tvNum) && bindTvNumber.contains(tvNum)) {
            // Clears the user's entry keyed by "binded_tv_number" plus user name in the APP_RCS
            // store, then saves the bind list with tvNum removed.
            PreferenceStore.getInstance(context, "com.huawei.rcs.common.APP_RCS").putString(
                    "binded_tv_number" + currentUser,
                    "");
            PreferenceStore.getInstance(context, "com.huawei.rcs.common.BIND_NAME")
                    .putString(currentUser, ContactUtils.removeFromList(tvNum, bindTvNumber));
        }
    }

    /**
     * Declared after the methods but, like every field initializer, set at construction, so it
     * exists before onCreate registers it.
     */
    private final BroadcastReceiver phoneInfoReceiver = new NewFriendsReceiver(this);

    @Override
    public void onTerminate(Application app) {
        // Undoes the onCreate registrations on the same field objects: both content observers and
        // both local receivers.
        app.getContentResolver().unregisterContentObserver(photoObserver);
        LocalBroadcastManager protocolManager = LocalBroadcastManager
                .getInstance(app.getApplicationContext());
        protocolManager.unregisterReceiver(phoneInfoReceiver);
        LocalBroadcastManager.getInstance(app).unregisterReceiver(
                messageReceiver);
        app.getContentResolver().unregisterContentObserver(contactObserver);
    }

    /**
     * Returns the instance held by ContactsHolder; its state is filled in only when onCreate runs.
     */
    public static ContactsAppLifecycle getInstance() {
        return ContactsHolder.instance;
    }
}
