/*
 * Fragment for the messaging tab, made up of a title bar, a search bar, a chat list with a search
 * header row, and a tips bar for status and login progress. initViews2 binds the views and
 * initListeners attaches the helper listeners. initData shows a receiving title, registers the
 * login-status and main-tab local receivers and, if configured, checks for an upgrade; onDestroy
 * unregisters both receivers and destroys the list. New conversations start in
 * openCreateConversation and come back through onActivityResult.
 */
package com.huawei.rcs.modules.messaging;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.content.LocalBroadcastManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;

import com.huawei.jialeshi.R;
import com.huawei.rcs.common.UTIL_Customize;
import com.huawei.rcs.common.widget.XSWTipsBarView;
import com.huawei.rcs.login.LoginApi;
import com.huawei.rcs.message.GroupConversation;
import com.huawei.rcs.modules.contacts.ACT_CreateConversation;
import com.huawei.rcs.modules.messaging.conversation.MassMessageHelper;
import com.huawei.rcs.modules.messaging.conversation.MessageUtil;
import com.huawei.rcs.modules.messaging.widget.XSWChatList;
import com.huawei.rcs.upgrade.UpgradeApi;
import com.huawei.xs.component.base.widegt.XSPTitlebarView;
import com.huawei.xs.component.base.widegt.XSWSearchBar;
import com.huawei.xs.widget.base.frame.EventDispatcher;
import com.huawei.xs.widget.base.frame.FrameItemFactory;
import com.huawei.xs.widget.base.frame.XSEventListener;
import com.huawei.xs.widget.base.frame.XSFragment;
import com.huawei.xs.widget.base.util.AnalysisReporter;

import java.util.ArrayList;

public class FRA_MessagingMain extends XSFragment {
    /**
     * Static, so it is shared by every instance; onDestroy sets it back to 0.
     */
    static int activeTab = 0;

    public static synchronized void setActiveTab(int tab) {
        activeTab = tab;
    }

    XSPTitlebarView titleBar;

    XSWSearchBar searchBar;

    ImageView transparentCover;

    XSWChatList chatList;

    View searchHeadView;

    EventDispatcher launcher;

    /**
     * Registered with the event dispatcher for the create-conversation screen each time
     * openCreateConversation runs.
     */
    FrameItemFactory launchCallback = new MessagingContactPickResultListener(this);

    private View rootView2;

    /**
     * Set true while the receiving title is shown.
     */
    boolean isReceiving;

    XSWTipsBarView tipsBar;

    private Animation slideInAnimation;

    /**
     * Both the message and the button icon are drawn in rcs_red, and the bar slides in each time
     * it is shown.
     */
    final void showTipsBar(int iconId, int messageId, int buttonIconId) {
        tipsBar.setLeftIconResource(iconId);
        tipsBar.setMessage(messageId, R.color.rcs_red,
                           buttonIconId, R.color.rcs_red);
        tipsBar.setVisibility(View.VISIBLE);
        tipsBar.startAnimation(slideInAnimation);
    }

    /**
     * Runs the version check only while IMS is connected; initData calls it only when the
     * is_using_dm_upgrade property is "1".
     */
    private void checkUpgrade() {
        if (LoginApi.isImsConnected()) {
            UpgradeApi.checkNewVersion();
        }
    }

    /**
     * The zeros mean no message color and no button for the progress state.
     */
    final void showLoginProgress() {
        tipsBar.showProgress();
        tipsBar.setVisibility(View.VISIBLE);
        tipsBar.setMessage(R.string.login_msg_loging, 0, 0, 0);
        tipsBar.startAnimation(slideInAnimation);
    }

    private final BroadcastReceiver loginStatusReceiver = new LoginStatusReceiver(this);

    /**
     * The callback is registered before the picker opens so the result can reach it; the two int
     * arguments are passed to the picker as they are.
     */
    final void openCreateConversation() {
        launcher.register(ACT_CreateConversation.class, launchCallback);

        AnalysisReporter.startPageSwitchSecondary("Enter_Select_CreatNew");
        MassMessageHelper.pickContactsMassLimit(getActivity(),
                                                1,
                                                2);
    }

    private void showReceivingTitle() {
        titleBar.setTitle(getString(R.string.str_chat_receiving));
        isReceiving = true;

        // The Handler is bound to the calling thread's looper, and the runnable is posted 5000 ms
        // later.
        new Handler().postDelayed(new MessagingMainTitleResetRunnable(this), 5000);
    }

    private final View.OnTouchListener chatListTouchListener = new MessagingMainHideKeyboardListener(this);

    private final XSEventListener chatListEventListener = new MessagingMainEventListener(this);

    @Override
    protected void initListeners() {
        rootView2.setOnTouchListener(chatListTouchListener);
        chatList.setEventNty(chatListEventListener);
        chatList.setOnTouchListener(chatListTouchListener);
        titleBar.setOnTitleBarClickEvent(new MessagingMainTitleBarListener(this));
        searchBar.setOnActionChangedListener(new MessagingMainSearchListener(this));
        transparentCover.setOnTouchListener(new MessagingMainSearchTouchListener(this));
    }

    @Override
    protected void initViews2(View rootView, Bundle savedInstanceState) {
        getActivity().getIntent();
        rootView2 = rootView;
        titleBar = (XSPTitlebarView) rootView.findViewById(R.id.main_chat_title_bar);
        searchBar = (XSWSearchBar) rootView.findViewById(R.id.main_chat_search_bar);
        transparentCover = (ImageView) rootView.findViewById(R.id.main_chat_transparent_cover);
        chatList = (XSWChatList) rootView.findViewById(R.id.main_chat_chat_list);
        // Inflated with no parent because the list adds it as a header.
        searchHeadView = LayoutInflater.from(getActivity()).inflate(R.layout.common_search_listview_head, null);
        chatList.addHeaderViews(new View[]{searchHeadView});
        tipsBar = (XSWTipsBarView) rootView.findViewById(R.id.main_chat_tips_bar);
        slideInAnimation = AnimationUtils.loadAnimation(context, R.anim.tips_bar_slide_in);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.main_fragment_messaging;
    }

    @Override
    protected void initData() {
        showReceivingTitle();
        LocalBroadcastManager.getInstance(getActivity()).registerReceiver(loginStatusReceiver,
                                    new IntentFilter("com.huawei.rcs.login.STATUS_CHANGED"));
        LocalBroadcastManager.getInstance(getActivity()).registerReceiver(mainTabReceiver,
                                                                          new IntentFilter("com.huawei.rcs.modules.main.ACTION_MAIN_TAB_CHANGED"));
        launcher = EventDispatcher.getInstance();

        // With the literal on the left, a missing property counts as false instead of throwing.
        if ("1".equalsIgnoreCase(UTIL_Customize.getProperty("is_using_dm_upgrade"))) {
            checkUpgrade();
        }
    }

    private final BroadcastReceiver mainTabReceiver = new ChatTabReceiver(this);

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * Result of the new-conversation picker (request 1): one number opens its chat, several start
     * a group with the topic given (or their names).
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode != 1 || resultCode != Activity.RESULT_OK || data == null) {
            return;
        }
        ArrayList<String> accounts = data.getStringArrayListExtra("com.huawei.rcs.modules.contacts.SELECTED_ACCOUNTS");
        // A missing or empty selection does nothing.
        if (accounts == null || accounts.isEmpty()) {
            return;
        }
        if (accounts.size() == 1) {
            ACT_MessagingChat.startChat(getActivity(), accounts.get(0));
            return;
        }
        // The topic extra may be absent. The first entry of the returned array is used as the
        // group id, and an empty array means no group screen opens, e.g. three picked accounts go
        // here instead of the single-chat branch.
        String[] group = MessageUtil.createGroup(getActivity(), accounts.toArray(new String[accounts.size()]),
                data.getStringExtra("com.huawei.rcs.modules.contacts.GROUP_TOPIC"));
        if (group.length > 0) {
            ACT_MessagingGroupChat.launch(getActivity(), GroupConversation.getConversationByGroupId(group[0]));
        }
    }

    @Override
    public void onDestroy() {
        // Both receivers are removed before the list is destroyed; the tab index is then reset so
        // the next instance starts on tab 0.
        LocalBroadcastManager.getInstance(getActivity()).unregisterReceiver(loginStatusReceiver);
        LocalBroadcastManager.getInstance(context).unregisterReceiver(mainTabReceiver);

        if (null != chatList) {
            chatList.destroy();
        }

        setActiveTab(0);
        super.onDestroy();
    }
}
