package com.huawei.rcs.modules.main;

import android.content.BroadcastReceiver;
import android.content.Intent;
import android.content.IntentFilter;
import android.database.ContentObserver;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.support.v4.content.LocalBroadcastManager;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.ImageButton;
import android.widget.TabHost;
import android.widget.TextView;

import com.huawei.jialeshi.R;
import com.huawei.rcs.common.UTIL_Customize;
import com.huawei.rcs.log.LogApi;
import com.huawei.rcs.modules.more.custom.database.CstMsgUnreadManager;
import com.huawei.rcs.modules.more.custom.listener.CustomDataListener;
import com.huawei.xs.widget.base.util.AnalysisReporter;
import com.huawei.xs.widget.base.util.DensityUtil;
import com.huawei.xs.widget.base.frame.XSEventListener;
import com.huawei.xs.widget.base.frame.XSTabFragment;

/**
 * Main tab container. It forwards tab changes as local broadcasts, overlays the audio and video
 * call area on the tab bar, and keeps the chat, keypad and more tab badges in step with unread
 * state.
 */
public class FRA_MainCustomTabFrame extends XSTabFragment implements View.OnClickListener, View.OnTouchListener,
        TabHost.OnTabChangeListener
{
    static final String TAG = FRA_MainCustomTabFrame.class.getSimpleName();

    /**
     * Read once when the class loads. A value that is not a decimal integer, null included, makes
     * class initialization fail. Every animation below runs for half of this value.
     */
    private static final int animationDuration = Integer.parseInt(UTIL_Customize
            .getProperty("animation_duration"));

    private View callArea;

    private ImageButton callButton;

    private ImageButton videoButton;

    private ImageButton videoXiaomiButton;

    VIEW_MainTabItem chatTabItem;

    private VIEW_MainTabItem contactTabItem;

    VIEW_MainTabItem keypadTabItem;

    private VIEW_MainTabItem assistTabItem;

    VIEW_MainTabItem moreTabItem;

    private Animation callAreaShowAnim;

    private Animation callAreaHideAnim;

    private Animation contactTabExitAnim;

    private Animation keypadTabExitAnim;

    private Animation contactTabEnterAnim;

    private Animation keypadTabEnterAnim;

    private TabChangeListener tabClickListener;

    private final BroadcastReceiver unreadReceiver = new UnreadCountReceiver(this);

    private final BroadcastReceiver mwiReceiver = new MwiChangeReceiver(this);

    private ContentObserver callLogObserver;

    private final CustomDataListener moreCustomListener = new MoreTabMessageCallback(this);

    String customVersion;

    private int tabWidth;

    /**
     * Touching the keypad tab clears its badge. A null tag is only logged.
     */
    private void onTabTagSelected(String tabTag)
    {
        if (null == tabTag)
        {
            LogApi.d(TAG, "tabId is null!");
        }
        else
        {
            if (tabTag.equals("KEYPAD_TAB_ID"))
            {
                keypadTabItem.hideFlag();
            }
        }
    }

    /**
     * Needs tabWidth set first, so initViews2 calls this after reading the screen width.
     */
    private void initAnimations()
    {
        // Slides the call area up from one of its own heights below into place. The hide animation
        // is the reverse.
        callAreaShowAnim = new TranslateAnimation(TranslateAnimation.RELATIVE_TO_SELF, 0.0f,
                TranslateAnimation.RELATIVE_TO_SELF, 0.0f, TranslateAnimation.RELATIVE_TO_SELF, 1,
                TranslateAnimation.RELATIVE_TO_SELF, 0.0f);
        callAreaShowAnim.setDuration(animationDuration / 2);
        callAreaHideAnim = new TranslateAnimation(TranslateAnimation.RELATIVE_TO_SELF, 0.0f,
                TranslateAnimation.RELATIVE_TO_SELF, 0.0f, TranslateAnimation.RELATIVE_TO_SELF, 0.0f,
                TranslateAnimation.RELATIVE_TO_SELF, 1);
        callAreaHideAnim.setDuration(animationDuration / 2);

        // tabWidth is the full screen width, so each tab moves an eighth of it. On a 1080 px
        // screen that is 135 px, with contact going left and keypad going right.
        contactTabExitAnim = new TranslateAnimation(0, -tabWidth / 8.0f, 0, 0);
        keypadTabExitAnim = new TranslateAnimation(0, tabWidth / 8.0f, 0, 0);
        keypadTabExitAnim.setDuration(animationDuration / 2);
        // Fill-after keeps each tab at its shifted position after the animation ends, until the
        // enter animation plays.
        keypadTabExitAnim.setFillAfter(true);
        contactTabExitAnim.setDuration(animationDuration / 2);
        contactTabExitAnim.setFillAfter(true);

        // The enter animations start from a fixed 120 px offset whatever the screen width, and end
        // at 0.
        contactTabEnterAnim = new TranslateAnimation(-120, 0, 0, 0);
        keypadTabEnterAnim = new TranslateAnimation(120, 0, 0, 0);
        contactTabEnterAnim.setDuration(animationDuration / 2);
        contactTabEnterAnim.setFillAfter(true);
        keypadTabEnterAnim.setDuration(animationDuration / 2);
        keypadTabEnterAnim.setFillAfter(true);
    }

    private boolean isCallAreaVisible()
    {
        return (callArea != null) && (callArea.getVisibility() == View.VISIBLE);
    }

    private void refreshTabLabels()
    {
        if (contactTabItem != null)
        {
            TextView tabText = (TextView) contactTabItem.findViewById(R.id.tv_tab_name);
            tabText.setText(R.string.str_contact);
        }
        if (keypadTabItem != null)
        {
            TextView tabText = (TextView) keypadTabItem.findViewById(R.id.tv_tab_name);
            tabText.setText(R.string.str_keypad);
        }
        if (chatTabItem != null)
        {
            TextView tabText = (TextView) chatTabItem.findViewById(R.id.tv_tab_name);
            tabText.setText(R.string.str_chat);
        }
        if (assistTabItem != null)
        {
            TextView tabText = (TextView) assistTabItem.findViewById(R.id.tv_tab_name);
            tabText.setText(R.string.str_tv_assist);
        }
        if (moreTabItem != null)
        {
            TextView tabText = (TextView) moreTabItem.findViewById(R.id.tv_tab_name);
            tabText.setText(R.string.str_more_main);
            // 定制版本的更多按钮图标需要特殊处理
            if ("1".equals(customVersion))
            {
                updateMoreTabIcon();
            }
        }
    }

    private void registerCallLogObserver()
    {
        // new Handler() binds to the calling thread's Looper, so observer callbacks arrive on that
        // thread. The observer also covers URIs below call_log/calls.
        callLogObserver = new MoreTabObserver(this, new Handler());
        context.getContentResolver().registerContentObserver(Uri.parse("content://call_log/calls"), true, callLogObserver);
    }

    void updateMoreTabIcon()
    {
        // 如果更多标签下有未读信息，则显示对应的新消息提示图标
        if (CstMsgUnreadManager.getInstance(context).hasUnreadMessage())
        {
            LogApi.d(TAG, "--->has unRead msg");
            moreTabItem.setIcon(R.drawable.main_tab_more_message_selector);
        }
        // 如果更多标签下没有未读信息，则恢复显示原图标
        else
        {
            LogApi.d(TAG, "--->has not unRead msg");
            moreTabItem.setIcon(R.drawable.main_tab_more_selector);
        }
    }

    /**
     * Clears the keypad badge while the keypad tab is current, otherwise shows an empty badge.
     * Expects keypadTabItem to be non-null, which MwiChangeReceiver checks before calling.
     */
    public final void updateKeypadIconForTab()
    {
        int currentTab = tabHost.getCurrentTab();
        String tabTag = null;
        View currentTabView = tabWidget.getChildAt(currentTab);
        if (currentTabView != null && null != currentTabView.getTag())
        {
            tabTag = currentTabView.getTag().toString();
        }

        // 获取到当前tab的id
        if (null == tabTag)
        {
            LogApi.d(TAG, "Get tab tag is null!");
        }
        else
        {
            // 如果当前就是展示拨号盘tab,不需要显示有未读信件
            if (tabTag.equals("KEYPAD_TAB_ID"))
            {
                keypadTabItem.hideFlag();
            }
            else
            {
                keypadTabItem.showEmptyFlag();
            }
        }
    }

    /**
     * The broadcast reaches only receivers in this process. The call area collapses after each
     * button press.
     */
    private void sendAudioCallBroadcast()
    {
        Intent broadcast = new Intent();
        broadcast.setAction("com.huawei.rcs.FrameConstants.EVENT_CONTEXT_AUDIO_BUTTON_CLICK");
        LocalBroadcastManager.getInstance(getActivity()).sendBroadcast(broadcast);
        collapseCallArea();
    }

    private void sendVideoCallBroadcast()
    {
        Intent broadcast = new Intent();
        broadcast.setAction("com.huawei.rcs.FrameConstants.EVENT_CONTEXT_VIDEO_BUTTON_CLICK");
        LocalBroadcastManager.getInstance(getActivity()).sendBroadcast(broadcast);
        collapseCallArea();
    }

    @Override
    protected void initListeners()
    {
        super.initListeners();
        callButton.setOnClickListener(this);
        videoButton.setOnClickListener(this);
        videoXiaomiButton.setOnClickListener(this);
        tabHost.setOnTabChangedListener(this);

        // onTouch returns false, so the tab still handles its own selection.
        for (Object tab : tabViews.values())
        {
            ((View) tab).setOnTouchListener(this);
        }

        LocalBroadcastManager.getInstance(context).registerReceiver(unreadReceiver,
                new IntentFilter("com.huawei.xs.widget.messaging.service.ConversationInfoLoader.EVENT_UNREAD_MESSAGE_AMOUNT_CHANGED"));

        // Only the exact value "0" disables MWI. Any other value, absent included, registers the
        // receiver.
        if ("0".equals(UTIL_Customize.getProperty("is_open_MWI")))
        {
            LogApi.d(TAG, "MWI is close!");
        }
        else
        {
            LocalBroadcastManager.getInstance(context).registerReceiver(mwiReceiver,
                    new IntentFilter("event_sys_mwi_recv_msg"));
        }
        registerCallLogObserver();
    }

    @Override
    protected void initViews2(View v, Bundle savedInstanceState)
    {
        super.initViews2(v, savedInstanceState);
        callArea = v.findViewById(R.id.ll_call_area);
        callButton = (ImageButton) v.findViewById(R.id.btn_call);
        videoButton = (ImageButton) v.findViewById(R.id.btn_video);
        videoXiaomiButton = (ImageButton) v.findViewById(R.id.btn_video_xiaomi);

        // On "MI NOTE Pro" (any case) the alternate video button replaces the standard one. Both
        // buttons share one onClick path.
        String model = Build.MODEL; // 手机型号;
        if (!TextUtils.isEmpty(model) && "MI NOTE Pro".equalsIgnoreCase(model))
        {
            LogApi.d(TAG, "--->MODEL:" + model + " -->Xiaomi Notes High");
            videoXiaomiButton.setVisibility(View.VISIBLE);
            videoButton.setVisibility(View.GONE);
        }

        callArea.setVisibility(View.GONE);
        // Must come before initAnimations, because the exit offsets are derived from it.
        tabWidth = DensityUtil.getScreenWidth(context);
        initAnimations();
    }

    public void setTabClickListener(TabChangeListener tabClick)
    {
        this.tabClickListener = tabClick;
    }

    private XSEventListener xsEventListener;

    public void setEventListener(XSEventListener xsEventListener)
    {
        this.xsEventListener = xsEventListener;
    }

    /**
     * Does nothing if the call area is already hidden. Tabs are restored only when the call button
     * is visible, mirroring showCallArea.
     */
    public void collapseCallArea()
    {
        if (isCallAreaVisible())
        {
            callArea.setVisibility(View.GONE);
            if (callButton.getVisibility() == View.VISIBLE)
            {
                if (null != contactTabItem)
                {
                    contactTabItem.startAnimation(contactTabEnterAnim);
                }
                if (null != keypadTabItem)
                {
                    keypadTabItem.startAnimation(keypadTabEnterAnim);
                }
                if (null != chatTabItem)
                {
                    chatTabItem.setVisibility(View.VISIBLE);
                }
                if (null != assistTabItem)
                {
                    assistTabItem.setVisibility(View.VISIBLE);
                }
                if (null != moreTabItem)
                {
                    moreTabItem.setVisibility(View.VISIBLE);
                }
            }
        }
    }

    /**
     * 快速隐藏呼叫区域，不带动画效果
     */
    public void hideCallArea()
    {
        callArea.setVisibility(View.GONE);
    }

    @Override
    protected void initData()
    {
        super.initData();

        // Tabs are looked up by tag. A tab that was not added stays null, which is why every later
        // use checks for null.
        chatTabItem = (VIEW_MainTabItem) (tabViews == null ? null : tabViews.get("CHAT_TAB_ID"));
        contactTabItem = (VIEW_MainTabItem) (tabViews == null ? null : tabViews.get("CONTACT_TAB_ID"));
        keypadTabItem = (VIEW_MainTabItem) (tabViews == null ? null : tabViews.get("KEYPAD_TAB_ID"));
        assistTabItem = (VIEW_MainTabItem) (tabViews == null ? null : tabViews.get("ASSIST_TAB_ID"));
        moreTabItem = (VIEW_MainTabItem) (tabViews == null ? null : tabViews.get("MORE_TAB_ID"));

        customVersion = UTIL_Customize.getProperty("custom_version");
        // 如果是"特别"定制版，则需注册定制消息Listener
        if ("1".equals(customVersion))
        {
            CstMsgUnreadManager.getInstance(context).addListener(moreCustomListener);
        }
    }

    public void setKeypadIconDownPressed()
    {
        if (keypadTabItem != null)
        {
            keypadTabItem.setIcon(R.drawable.common_tab_keypad_down_press);
        }
    }

    public void setKeypadIconNormal()
    {
        if (keypadTabItem != null)
        {
            keypadTabItem.setIcon(R.drawable.common_tab_keypad);
        }
    }

    public void setKeypadIconUpPressed()
    {
        if (keypadTabItem != null)
        {
            keypadTabItem.setIcon(R.drawable.common_tab_keypad_up_press);
        }
    }

    /**
     * Does nothing if the call area is already visible. When the call button is visible, chat,
     * more and assist are hidden and contact and keypad slide apart.
     */
    public void showCallArea()
    {
        if (!isCallAreaVisible())
        {
            if (callButton.getVisibility() == View.VISIBLE)
            {
                if (null != chatTabItem)
                {
                    chatTabItem.setVisibility(View.GONE);
                }
                if (null != moreTabItem)
                {
                    moreTabItem.setVisibility(View.GONE);
                }
                if (null != assistTabItem)
                {
                    assistTabItem.setVisibility(View.GONE);
                }
                if (null != contactTabItem)
                {
                    contactTabItem.startAnimation(contactTabExitAnim);
                }
                if (null != keypadTabItem)
                {
                    keypadTabItem.startAnimation(keypadTabExitAnim);
                }
            }
            // The animation is started before the view becomes visible.
            callArea.startAnimation(callAreaShowAnim);
            callArea.setVisibility(View.VISIBLE);
        }
    }

    /**
     * No animation and no tab changes. The tabs keep whatever state they were in.
     */
    public void showCallAreaInstant()
    {
        callArea.setVisibility(View.VISIBLE);
    }

    // 映射到子Fragment中重载onActivityResult事件
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        super.onActivityResult(requestCode, resultCode, data);

        // Only the fragment of the current tab receives the result.
        String currTabId = tabHost.getCurrentTabTag();
        Fragment currFrame = getChildFragmentManager().findFragmentByTag(currTabId);
        if (currFrame != null)
        {
            currFrame.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void onClick(View v)
    {
        switch (v.getId())
        {
            case R.id.btn_call:
                AnalysisReporter.reportClickCount1(getActivity(), "Call_CreateAudio",
                        "Dial_AudioButton");

                sendAudioCallBroadcast();
                LogApi.d(TAG, "onClick audio call button in main tab");
                break;

            case R.id.btn_video:
            case R.id.btn_video_xiaomi:
                AnalysisReporter.reportClickCount1(getActivity(), "Call_CreateVideo",
                        "Dial_VideoButton");
                LogApi.d(TAG, "onClick video call button in main tab");
                sendVideoCallBroadcast();
                break;

            default:
                break;
        }
    }

    @Override
    public void onDestroy()
    {
        LocalBroadcastManager.getInstance(context).unregisterReceiver(unreadReceiver);
        LocalBroadcastManager.getInstance(context).unregisterReceiver(mwiReceiver);
        CstMsgUnreadManager.getInstance(context).removeListener(moreCustomListener);
        super.onDestroy();
    }

    @Override
    public void onResume()
    {
        // Labels are reloaded from resources on every resume, so the text follows the current
        // configuration. This also recomputes the more icon for version "1".
        refreshTabLabels();
        super.onResume();
    }

    @Override
    public void onTabChanged(String tabId)
    {
        // Tells in-process listeners which tab is now current.
        Intent broadcast = new Intent("com.huawei.rcs.modules.main.ACTION_MAIN_TAB_CHANGED");
        broadcast.putExtra("com.huawei.rcs.modules.main.EXTRA_TAB_ID", tabId);
        LocalBroadcastManager.getInstance(context).sendBroadcast(broadcast);
    }

    @Override
    public boolean onTouch(View v, MotionEvent event)
    {
        // Runs for every motion event, not only press, so the badge clear and the log repeat on
        // move and up.
        String tabId = (String) v.getTag();
        onTabTagSelected(tabId);
        LogApi.d(TAG, "onClick tab: " + tabId);
        if (event.getAction() == MotionEvent.ACTION_DOWN && tabClickListener != null)
        {
            tabClickListener.onTabSelected((VIEW_MainTabItem) v);
        }
        // xsEventListener must be set before the more tab is touched.
        if ("MORE_TAB_ID".equals(tabId))
        {
            xsEventListener.onXSEvent(new Intent("action_on_click_more_tab"));
        }
        return false;
    }
}
