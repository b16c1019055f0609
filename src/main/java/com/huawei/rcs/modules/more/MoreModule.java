/*
 * Sets up the more tab at application level, as one instance reached through MoreModuleHolder.
 * onCreate keeps the application context and adds the more tab, backed by FRA_MoreMain, to the
 * main tab bar. It also registers ContactSyncReceiver for local "EVENT_CONTACTSYNC_OK" broadcasts.
 * ContactSyncTask later reads the stored context, which is assigned before the receiver is
 * registered.
 */
package com.huawei.rcs.modules.more;

import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.IntentFilter;
import android.support.v4.content.LocalBroadcastManager;

import com.huawei.jialeshi.R;
import com.huawei.rcs.common.APP_Base;
import com.huawei.rcs.log.LogApi;
import com.huawei.rcs.modules.main.VIEW_MainTabItem;
import com.huawei.xs.widget.base.frame.XSApplicationListener;

/**
 * 更多的初始化模块
 * @note init
 * 
 */
public class MoreModule implements XSApplicationListener {

    private final String tag = getClass().getName();

    MoreModule() {
    }

    /**
     * 获取更多的实例
     * @return
     */
    public static MoreModule getInstance() {
        return MoreModuleHolder.INSTANCE;
    }

    /**
     * Application context, set in onCreate and null until then. ContactSyncTask reads it.
     */
    Context context;

    /**
     * The receiver is built with a back reference to this module, so the tasks it starts can reach
     * the context.
     */
    private final BroadcastReceiver contactSyncReceiver = new ContactSyncReceiver(this);

    @Override
    public void onCreate(Application app) {
        LogApi.d(tag, "APP_More onCreate");

        // 获取上下文
        context = app.getApplicationContext();

        // 注册添加底部栏
        APP_Base.getInstance().mainTabFragmetPara.addTab(
        // 注册更多页面绑定ID
            "MORE_TAB_ID", VIEW_MainTabItem.createTabItem(app,
            // 绑定区域
                "MORE_TAB_ID", R.drawable.main_tab_more_selector, R.string.str_more_main),
            // 注册更多页面的对象
                FRA_MoreMain.class);

        // 注册联系人广播监听
        LocalBroadcastManager.getInstance(app.getApplicationContext()).registerReceiver(
            contactSyncReceiver, new IntentFilter("EVENT_CONTACTSYNC_OK"));
    }

    @Override
    public void onTerminate(Application app) {
    }

}
