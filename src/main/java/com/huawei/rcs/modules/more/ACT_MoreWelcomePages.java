/*
 * Shows three inflated welcome pages in a ViewPager, with a row of indicator dots and a login
 * button on the last page. initViews inflates the pages before binding the bottom buttons, because
 * the login button is looked up inside the third page. initDatas reads the launch flags, builds
 * the page list, attaches the adapter and marks the first dot. The back key finishes with
 * RESULT_OK, and the bottom buttons are hidden when the screen is opened from settings.
 */
package com.huawei.rcs.modules.more;

import android.content.Intent;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.PagerTitleStrip;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.huawei.jialeshi.R;
import com.huawei.rcs.common.ACT_Base;
import com.huawei.rcs.common.UTIL_Customize;
import com.huawei.rcs.log.LogApi;
import com.huawei.rcs.modules.login.ACT_LoginNetworkSetting;
import com.huawei.xs.widget.base.util.AnalysisReporter;

import java.util.ArrayList;
import java.util.List;

/**
 * 欢迎页面Activity
 */
public class ACT_MoreWelcomePages extends ACT_Base {

    // ViewPager
    private ViewPager viewPager;

    private PagerTitleStrip titleStrip;

    // 页面
    private View firstPage;

    private View secondPage;

    private View thirdPage;

    /**
     * Raw list, filled with exactly the three page views in initDatas.
     */
    List pages;

    private Button loginButton;

    /**
     * Package-visible for the page-change listener; starts at 0, matching the first dot being
     * selected.
     */
    int pageIndex = 0;

    private int pointCount = 0;

    /**
     * Filled from pointTab's children, so the number of dots comes from the layout, not from the
     * page count.
     */
    ImageView[] pointViews = null;

    // 布局
    private LinearLayout pointTab = null;

    private LinearLayout bottomButtons = null;

    // 标志
    boolean fromSettings = false;

    boolean welcomeShown = false;

    boolean launchMainForShare = false; // 是否为分享而启动主页面

    boolean fromActMain = false; // 是否来自ACT_Main

    private void initBottomButtons() {
        bottomButtons = (LinearLayout) findViewById(R.id.tips_layout_bottom_btns);

        // Searched inside thirdPage rather than the activity layout, so initPages must run first.
        loginButton = (Button) this.thirdPage
                .findViewById(R.id.tips_btn_login);

        Intent intent = getIntent();
        // Defaults to false; only a true extra hides the bottom button bar.
        fromSettings = intent.getBooleanExtra("com.huawei.rcs.modules.more.EXTRA_IS_FROM_SETTINGS", false);
        if (fromSettings) {
            bottomButtons.setVisibility(View.GONE);
        }
    }

    private void initPointTab() {
        pointTab = (LinearLayout) findViewById(R.id.tips_layout_point_tab);
    }

    /**
     * 加载引导页面
     */
    private void initPages() {
        viewPager = (ViewPager) findViewById(R.id.view_pager);
        titleStrip = (PagerTitleStrip) findViewById(R.id.pagertitle);
        LayoutInflater inflater = this.getLayoutInflater();

        // Inflated with no parent, so the pager adapter decides where each page is attached.
        this.firstPage = inflater.inflate(R.layout.more_activity_005_base_003_aboutrcs_001_welcome_pages_002, null);
        this.secondPage = inflater.inflate(R.layout.more_activity_005_base_003_aboutrcs_001_welcome_pages_003, null);
        this.thirdPage = inflater.inflate(R.layout.more_activity_005_base_003_aboutrcs_001_welcome_pages_004, null);
    }

    /**
     * ViewPager子页面切换监听器
     */
    private final ViewPager.OnPageChangeListener pageChangeListener = new WelcomePageChangeListener(this);

    /**
     * ViewPager PagerAdapter
     */
    final PagerAdapter pagerAdapter = new WelcomePagerAdapter(this);

    /**
     * 登录按钮监听器
     */
    private final View.OnClickListener loginClickListener = new WelcomeLoginClickListener(this);

    @Override
    protected void bindEvents() {
        viewPager.setOnPageChangeListener(pageChangeListener);
        this.loginButton.setOnClickListener(loginClickListener);
    }

    @Override
    protected void initDatas() {
        launchMainForShare = getIntent().getBooleanExtra(
                "PARAM_IS_LAUNCH_MAIN_FOR_SHARE", false);
        fromActMain = getIntent().getBooleanExtra("isFromActMain", false);
        // The strip only gets a fixed accessibility description here; no titles are set.
        titleStrip.setContentDescription("welcome use RCS");
        // 更新切页需要用到的内容
        pages = new ArrayList();
        pages.add(this.firstPage);
        pages.add(this.secondPage);
        pages.add(this.thirdPage);
        // pages is filled before the adapter is attached.
        viewPager.setAdapter(pagerAdapter);
        pointCount = pointTab.getChildCount();
        pointViews = new ImageView[pointCount];
        for (int i = 0; i < pointCount; i++) {
            pointViews[i] = (ImageView) pointTab.getChildAt(i);
        }

        // Requires pointTab to have at least one child; otherwise index 0 is out of bounds.
        pointViews[0].setSelected(true);
    }

    @Override
    protected void initViews() {
        setContentView(R.layout.more_activity_005_base_003_aboutrcs_001_welcome_pages_000);
        initPages();
        initPointTab();
        initBottomButtons();
    }

    public void onClick_rcsLogo(View view) {
        LogApi.d("ACT_MoreWelcomePages", "onClick_rcsLogo.......");
        // Only when the property is the string "0" does the logo open the network settings screen;
        // any other value, or none, does nothing.
        if ("0".equals(UTIL_Customize.getProperty("is_commercial_version"))) {
            Intent intent = new Intent(this, ACT_LoginNetworkSetting.class);
            startActivity(intent);
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean superInvoke = false;
        boolean result = true;
        // Back is consumed (returns true) and finishes with RESULT_OK; every other key goes to the
        // default handling.
        if (KeyEvent.KEYCODE_BACK == keyCode) {
            setResult(RESULT_OK);
            finish();
        } else {
            superInvoke = true;
        }

        if (superInvoke) {
            result = super.onKeyDown(keyCode, event);
        }

        return result;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reports the page on each resume, not only on first display.
        AnalysisReporter.setLoginPageAndReport(this, "Manual_Login");
    }
}
