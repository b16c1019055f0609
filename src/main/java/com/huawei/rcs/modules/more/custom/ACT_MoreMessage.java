/*
 * Hosts three pages in a swipeable pager with a tab strip: missed-call messages, system messages
 * and a gift page. onCreate loads the missed-call and system-message lists, hooks the title bar
 * and both message fragments to listener objects built on this activity, and adds the three
 * fragments to one list, so list indexes 0, 1 and 2 match the tab indexes used elsewhere.
 * initViews then binds the pager and tab strip to that list, clears unread marks and sets the edit
 * button from the list the launch intent selects. onResume clears the unread mark of the tab in
 * currentTab.
 */
package com.huawei.rcs.modules.more.custom;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.FragmentActivity;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import com.huawei.jialeshi.R;
import com.huawei.rcs.log.LogApi;
import com.huawei.rcs.modules.more.custom.adapter.MyFragmentPagerAdapter;
import com.huawei.rcs.modules.more.custom.adapter.MyTabAdapter;
import com.huawei.rcs.modules.more.custom.manager.MessageDeleter;
import com.huawei.rcs.modules.more.custom.database.CstMsgUnreadManager;
import com.huawei.rcs.modules.more.custom.widget.AnimTabLayout;
import com.huawei.rcs.modules.more.custom.widget.MyViewPager;
import com.huawei.xs.component.base.widegt.TitleBarClickListener;
import com.huawei.xs.component.base.widegt.XSPTitlebarView;
import com.huawei.xs.widget.base.frame.XSEventListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class ACT_MoreMessage extends FragmentActivity {
	
	XSPTitlebarView titleBar;
	/**
	 * Index of the visible page, 0 to 2. It starts at 0, so a resume before any tab change clears
	 * the missed-call mark.
	 */
	int currentTab = 0;
	/**
	 * Maps tab index 0 to 2 to that tab's text view, with boxed Integer keys. It is filled in
	 * initViews like imageViews below.
	 */
	HashMap textViews;
	HashMap imageViews;
	ImageView tab1Image;
	ImageView tab2Image;
	ImageView tab3Image;
	TextView tab1Text;
	TextView tab2Text;
	TextView tab3Text;
	AnimTabLayout tabLayout;
	MyViewPager viewPager;
	FRA_MoreCallMessage callFragment;
	FRA_MoreSystemMessage systemFragment;
	private FRA_MoreGift giftFragment;
	
	/**
	 * Page fragments in tab order. The same list feeds both the pager adapter and the tab adapter,
	 * which keeps the two aligned.
	 */
	ArrayList fragments;
	/**
	 * Set by setEditEnabled. It is true while the title bar's edit button is enabled.
	 */
	Boolean editable = true;
	boolean pending = false;
	/**
	 * Snapshot loaded once in onCreate. Only its emptiness is used here, to decide the edit button
	 * state.
	 */
	List missedCalls;
	List systemMessages;

	/**
	 * 标题栏事件回调
	 */
	private final TitleBarClickListener titleBarListener = new MoreMessageTitleListener(this);
	
	/**
	 * fragment消息事件回调
	 */
	private final XSEventListener fragmentListener = new MoreMessageEventListener(this);


	@SuppressWarnings("unchecked")
	private void initViews() {
		// 存储导航文字
		textViews = new HashMap();
		// 存放每个导航图片
		imageViews = new HashMap();

		tab1Text = (TextView) findViewById(R.id.text1);
		tab2Text = (TextView) findViewById(R.id.text2);
		tab3Text = (TextView) findViewById(R.id.text3);
		// 初始化导航文字
		textViews.put(0, tab1Text);
		textViews.put(1, tab2Text);
		textViews.put(2, tab3Text);

		tab1Image = (ImageView) findViewById(R.id.img1);
		tab2Image = (ImageView) findViewById(R.id.img2);
		tab3Image = (ImageView) findViewById(R.id.img3);
		// 初始化导航图片
		imageViews.put(0, tab1Image);
		imageViews.put(1, tab2Image);
		imageViews.put(2, tab3Image);

		// 点击导航，前往对应页卡
		tab1Image.setOnClickListener(new MoreTabClickListener(this, 0));
		tab1Text.setOnClickListener(new MoreTabClickListener(this, 0));
		tab2Image.setOnClickListener(new MoreTabClickListener(this, 1));
		tab2Text.setOnClickListener(new MoreTabClickListener(this, 1));
		tab3Image.setOnClickListener(new MoreTabClickListener(this, 2));
		tab3Text.setOnClickListener(new MoreTabClickListener(this, 2));

		// 初始化viewpager
		viewPager.setAdapter(new MyFragmentPagerAdapter(getSupportFragmentManager(), fragments));
		// 当前显示0页卡
		viewPager.setCurrentItem(0);
		// 监听页卡滑动
		viewPager.setOnPageChangeListener(new PageChangeListener(this));

		// 初始化sliding tab
		tabLayout.setAdapter(new MyTabAdapter(this, fragments));
		// 监听sliding tab切换
		tabLayout.setOnTabChangeListener(new TabChangeListener(this));

		// 默认显示第1个页卡
		tab1Image.callOnClick();
		viewPager.setCurrentItem(0);

		LogApi.d("ACT_MoreMessage", "--->InitTextView clear missed call unread mark");
		// The missed-call page is shown first, so its unread mark is cleared on open.
		CstMsgUnreadManager.getInstance(getApplicationContext()).clearMissedMark();
		// 初始化编辑按钮状态
		setEditEnabled(missedCalls == null || missedCalls.size() == 0);
		// 图标显示
		updateSystemUnreadMark();

		// 接收消息处理
		Intent intent = getIntent();
		if (intent != null) {
			String systemMessage = intent.getStringExtra("EVENT_ONLY_SYSTEM_MESSAGE");
			// Only a launch with a non-empty EVENT_ONLY_SYSTEM_MESSAGE extra takes this branch. It
			// clears the system mark now and posts ClearSystemMarkTask to run 100 ms later on this
			// thread's looper. It then recomputes the edit button from the system-message list
			// instead of the missed-call list.
			if (TextUtils.isEmpty(systemMessage) == false) {
				LogApi.d("ACT_MoreMessage", "--->clear system unread mark");
				new Handler().postDelayed(new ClearSystemMarkTask(this), 100);
				CstMsgUnreadManager.getInstance(getApplicationContext()).clearSystemMark();
				setEditEnabled(systemMessages == null || systemMessages.size() == 0);
			}
		}
	}

	/**
	 * 消息中心未读Flag更新
	 */
	final void updateSystemUnreadMark() {
		// Tab 1's image gets the red variant while unread system messages exist.
		if (CstMsgUnreadManager.getInstance(getApplicationContext()).hasSystemUnread()) {
			tab2Image.setBackgroundResource(R.drawable.more_system_red);
		}
		else
		{
			tab2Image.setBackgroundResource(R.drawable.more_system);
		}
	}

	/**
	 * The argument means "nothing to edit". true sets editable to false and disables the title
	 * bar's right button, and false does the reverse. Both branches set the same edit label, which
	 * resets whatever the button showed before.
	 */
	public void setEditEnabled(boolean enabled) {
		if (enabled) {
			editable = false;
			titleBar.setRightEnable(false);
            titleBar.setRightLabel(getString(R.string.str_more_base_settings_006_edit));
		}
		else {
            titleBar.setRightLabel(getString(R.string.str_more_base_settings_006_edit));
			editable = true;
			titleBar.setRightEnable(true);
		}

	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.more_activity_system_message);
        
        // Both lists are read before initViews, which uses them to set the edit button.
        missedCalls = MessageDeleter.getInstance(getApplicationContext()).getMissedCalls();
        systemMessages = MessageDeleter.getInstance(getApplicationContext()).loadSystemMessages();
        
        titleBar = (XSPTitlebarView) findViewById(R.id.more_system_message_titlebar);
        titleBar.setOnTitleBarClickEvent(titleBarListener);
        
        callFragment = new FRA_MoreCallMessage();
        callFragment.setEventListener(fragmentListener);
        systemFragment = new FRA_MoreSystemMessage();
        systemFragment.setEventListener(fragmentListener);
        giftFragment = new FRA_MoreGift();
        // The order of the adds defines page order: 0 calls, 1 system messages, 2 gift.
        fragments = new ArrayList();
        // 添加进来
        fragments.add(callFragment);
        fragments.add(systemFragment);
        fragments.add(giftFragment);
        
        viewPager = (MyViewPager) findViewById(R.id.viewpager);
        tabLayout = (AnimTabLayout) findViewById(R.id.animTab);
        // This must come after the fragment list, viewPager and tabLayout are set, since initViews
        // hands them to the adapters.
        initViews();
    }
	
	@Override
	protected void onResume() {
		super.onResume();

		// Case 2, the gift page, has no unread mark to clear.
		switch (currentTab) {
		case 0:
			CstMsgUnreadManager.getInstance(this).clearMissedMark();
			break;
		case 1:
			CstMsgUnreadManager.getInstance(this).clearSystemMark();
			break;
		default:
			break;
		}
	}
}
