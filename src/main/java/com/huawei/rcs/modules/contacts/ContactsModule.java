/*
 * Application-level module that sets up the contacts feature when the app starts. onCreate
 * initialises the messaging, contact and contact-sync SDKs and applies the number-filter settings
 * to the shared contacts data manager. It then configures default avatars, registers a media
 * observer, a contacts observer and a contact change listener, adds the contacts tab and registers
 * a local broadcast receiver. onTerminate unregisters the two content observers and the local
 * receiver.
 */
package com.huawei.rcs.modules.contacts;

import android.app.Application;
import android.content.BroadcastReceiver;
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
import com.huawei.rcs.message.MessagingApi;
import com.huawei.rcs.modules.main.VIEW_MainTabItem;
import com.huawei.rcs.system.SysApi;
import com.huawei.xs.widget.base.frame.AppModule;
import com.huawei.xs.widget.base.util.BitmapUtil;
import com.huawei.xs.widget.base.util.DefaultPortraitProvider;
import com.huawei.xs.widget.contacts.db.ContactsProviderUris;
import com.huawei.xs.widget.contacts.service.ContactsDataManager;
import com.huawei.xs.widget.contacts.service.XSContactChangeListener;

public class ContactsModule implements AppModule {
    final String tag = this.getClass().getName();
    private final ContentObserver mediaObserver;
    private final ContentObserver contactObserver;
    private final BroadcastReceiver phoneInfoReceiver;
    Application application;

    /**
     * The observers and the receiver are built once here, so onCreate and onTerminate register and
     * unregister the very same objects, which is how Android matches them. Each new Handler()
     * binds to the looper of the thread running this constructor, and the observers' onChange
     * callbacks are delivered there.
     */
    ContactsModule() {
        this.mediaObserver = new PhotoChangeObserver(this, new Handler());
        this.contactObserver = new NewFriendsObserver(this, new Handler());
        this.phoneInfoReceiver = new NewFriendsReceiver(this);
    }

    /**
     * Returns the shared instance held by ContactsHolder rather than creating a new module.
     */
    public static ContactsModule getInstance() {
        return ContactsHolder.instance;
    }
    @Override
    public void onCreate(Application app) {
        LogApi.d(tag, "APP_Contacts onCreate");
        this.application = app;
        // SDK
        MessagingApi.init(app);

        // A default messaging configuration is applied first and is replaced below only when the
        // device-management property equals "1"; calling "1".equals(...) keeps a null property on
        // the default path.
        MessagingApi.setConfig(200, 0, "0");
        String property = SysApi.getDMConfig("./APPLICATION/IM/imCapNonRCS");

        if ("1".equals(property)) {
            LogApi.d(tag, "CPM-client/OMA2.0 Arena-Messaging1000/v1.01");
            MessagingApi.setConfig(20, Integer.MAX_VALUE, "CPM-client/OMA2.0 Arena-Messaging1000/v1.01");
        }
        
        // Filter setting
        if (!TextUtils.isEmpty((CharSequence) UTIL_Customize.getProperty("number_matching"))) {
            // Number filtering is switched on only when number_matching is non-empty, and the
            // group name is first set to internation_number as it is.
            ContactsDataManager.getInstance().setEnabled(true);
            ContactsDataManager.getInstance().setFilterText(UTIL_Customize.getProperty("number_matching"));
            ContactsDataManager.getInstance().setGroupName(UTIL_Customize.getProperty("internation_number"));
            if (!TextUtils.isEmpty((CharSequence) UTIL_Customize.getProperty("internation_number"))) {
                // When internation_number is non-empty, the group name is overwritten by
                // internation_number followed by number_matching without its first character. For
                // example, number_matching "+86" and internation_number "00" give "00" + "86" =
                // "0086".
                ContactsDataManager.getInstance().setGroupName(String.valueOf(UTIL_Customize.getProperty("internation_number")) + UTIL_Customize.getProperty("number_matching").substring(1, UTIL_Customize.getProperty("number_matching").length()));
            }
            
        }

        ContactApi.init(app);
        ContactsDataManager.getInstance().setContext(app);
        ContactsDataManager.getInstance().reloadAll();
        DefaultPortraitProvider.setDefaultAvatars(new int[] { R.drawable.common_default_avatar_e });
        DefaultPortraitProvider.setRcsAvatar(R.drawable.common_default_rcs);
        DefaultPortraitProvider.init(app);
        // 初始化联系人导入导出sdk
        ContactSyncApi.init(app);
        CallApi.setPauseMode(1);
        LogApi.d(tag, "###   setPauseMode(1)");
        // Both observers pass notifyForDescendants = true, so changes under any child of the
        // external images URI or the contacts provider URI also trigger them.
        app.getContentResolver().registerContentObserver(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, true,
                                this.mediaObserver);
        app.getContentResolver().registerContentObserver(ContactsProviderUris.contactsUri, true,
                                this.contactObserver);
        
        
        XSContactChangeListener listener = new XSContactChangeListener(app);
        listener.register();


        // Adds the contacts tab to the main tab set under the id CONTACT_TAB_ID, with its icon
        // selector and title, paired with FRA_ContactsMain.
        APP_Base.getInstance().mainTabFragmetPara.addTab(
                "CONTACT_TAB_ID", 
                VIEW_MainTabItem.createTabItem(app, 
                        "CONTACT_TAB_ID",  
                        R.drawable.main_tab_contact_selector, 
                        R.string.str_contact), 
                FRA_ContactsMain.class);
        
        BitmapUtil.init(this.application, R.drawable.temp);

        // Listens only for the local broadcast "com.huawei.rcs.contact.PHONEINFO_CHANGED";
        // LocalBroadcastManager delivers broadcasts within this process only.
        LocalBroadcastManager.getInstance(app.getApplicationContext())
                             .registerReceiver(this.phoneInfoReceiver,
                                     new IntentFilter("com.huawei.rcs.contact.PHONEINFO_CHANGED"));
    }

    @Override
    public void onTerminate(Application app) {
        // Unregisters with the same observer and receiver instances that onCreate registered.
        app.getContentResolver().unregisterContentObserver(this.mediaObserver);
        app.getContentResolver().unregisterContentObserver(this.contactObserver);

        LocalBroadcastManager.getInstance(app.getApplicationContext())
                             .unregisterReceiver(this.phoneInfoReceiver);
    }
    
}
