package com.huawei.rcs.modules.messaging;

import android.app.Application;
import android.content.IntentFilter;
import android.support.v4.content.LocalBroadcastManager;

import com.huawei.jialeshi.R;
import com.huawei.rcs.common.APP_Base;
import com.huawei.rcs.log.LogApi;
import com.huawei.rcs.message.MessagingApi;
import com.huawei.rcs.modules.main.VIEW_MainTabItem;
import com.huawei.rcs.modules.messaging.receiver.SingleMessageReceiver;
import com.huawei.xs.widget.base.frame.XSApplicationListener;
import com.huawei.xs.widget.messaging.service.ConversationInfoLoader;

/**
 * Start of the messaging module: adds the chat tab (FRA_MessagingMain) to the main screen and
 * registers the new-message notification receiver for incoming messages. Its own conversation
 * loader announces the unread count from the start, before the chat tab was ever opened.
 */
public class MessagingModule implements XSApplicationListener {

    private static final MessagingModule INSTANCE = new MessagingModule();

    private SingleMessageReceiver messageReceiver;

    private ConversationInfoLoader unreadLoader;

    private MessagingModule() {
    }

    public static MessagingModule getInstance() {
        return INSTANCE;
    }

    @Override
    public void onCreate(Application app) {
        LogApi.d("MessagingModule", "onCreate");
        MessagingApi.init(app);
        APP_Base.getInstance().mainTabFragmetPara.addTab("CHAT_TAB_ID",
                VIEW_MainTabItem.createTabItem(app, "CHAT_TAB_ID", R.drawable.main_tab_chat_selector,
                        R.string.str_chat_main), FRA_MessagingMain.class);
        messageReceiver = new SingleMessageReceiver();
        LocalBroadcastManager.getInstance(app).registerReceiver(messageReceiver,
                new IntentFilter("com.huawei.rcs.message.EVENT_MESSAGE_INCOMING"));
        unreadLoader = new ConversationInfoLoader(app, null);
    }

    @Override
    public void onTerminate(Application app) {
        LocalBroadcastManager.getInstance(app).unregisterReceiver(messageReceiver);
        unreadLoader.destroy();
    }
}
