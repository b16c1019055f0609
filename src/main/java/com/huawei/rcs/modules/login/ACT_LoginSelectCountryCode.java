/*
 * Shows a country code picker: initViews inflates the layout and finds the title bar, search bar,
 * country list, letter index and transparent cover; initDatas sets the title, loads the country
 * list and marks any country passed in the intent; bindEvents attaches the listener objects held
 * in the fields below. initViews must run before the other two, because both dereference the views
 * it looks up. Touches that reach the activity itself go through the gesture detector built in
 * initDatas.
 */
package com.huawei.rcs.modules.login;

import android.os.Bundle;
import android.view.GestureDetector;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.AbsListView;
import android.widget.ImageView;

import com.huawei.jialeshi.R;
import com.huawei.rcs.common.ACT_Base;
import com.huawei.xs.component.base.widegt.XSPTitlebarView;
import com.huawei.xs.component.base.widegt.XSWSearchBar;
import com.huawei.xs.component.login.model.Country;
import com.huawei.xs.component.login.util.CountryCodeUtil;
import com.huawei.xs.component.login.widegt.XSWCountryCodeList;
import com.huawei.xs.component.login.widegt.XSWLetterWidgetWithPicture;

import java.util.List;

// 国家选择界面
public class ACT_LoginSelectCountryCode extends ACT_Base
{
    /**
     * The view fields stay null until initViews assigns them.
     */
    XSPTitlebarView titleBar;

    XSWSearchBar searchBar;

    XSWCountryCodeList countryList;

    XSWLetterWidgetWithPicture letterIndex;

    /**
     * Inflated with a null parent and passed to the list as its only header view.
     */
    View headerView;

    ImageView coverView;

    GestureDetector gestureDetector;

    /**
     * Raw List filled in initDatas from CountryCodeUtil using the application context.
     */
    List countryCodes;

    /**
     * Static, so every instance shares the scaled touch slop that initViews last read from
     * ViewConfiguration.
     */
    static int touchSlop;

    /**
     * Each listener gets this activity in its constructor and is built when the field is
     * initialised, before any view exists; it only takes effect once bindEvents registers it.
     */
    private final com.huawei.xs.component.login.widegt.OnCountrySelectedListener countrySelectedListener = new CountrySelectedListener(this);

    private final com.huawei.xs.component.login.widegt.OnListStateChangeListener headerClickListener = new CountrySearchStateListener(this);

    private final AbsListView.OnScrollListener scrollListener = new CountryListScrollListener(this);

    private final View.OnTouchListener listTouchListener = new CountryListTouchListener(this);

    private final com.huawei.xs.component.login.widegt.OnIndexLetterClickListener letterChangedListener = new IndexLetterClickListener(
            this);

    private final com.huawei.xs.component.base.widegt.OnActionChangedListener searchActionListener = new CountrySearchListener(
            this);

    private final com.huawei.xs.component.base.widegt.TitleBarClickListener titleBarClickListener = new TitleBarClickListener(this);

    private final GestureDetector.OnGestureListener gestureListener = new CountryCodeGestureListener(this);

    @Override
    protected void bindEvents()
    {
        countryList.setCountryCodeSelectedListener(countrySelectedListener);

        countryList.setOnScrollListener(scrollListener);

        countryList.setOnHeaderClickListener(headerClickListener);

        countryList.setOnTouchListener(listTouchListener);

        letterIndex.setOnTouchingLetterChangedListener(letterChangedListener);

        searchBar.setOnActionChangedListener(searchActionListener);

        titleBar.setOnTitleBarClickEvent(titleBarClickListener);

        // Unlike the others, this listener is built anew on each bindEvents call rather than kept
        // in a field.
        coverView.setOnTouchListener(new CountryCodeTouchListener(this));
    }

    @Override
    protected void initDatas()
    {
        titleBar.setTitle(getResources().getString(R.string.select_country));

        // The application context is used here, while the gesture detector below uses mContext.
        countryCodes = CountryCodeUtil.getCountryList(getApplicationContext());

        // The extra may be absent, in which case the cast yields null and no country is
        // preselected.
        final Country selectedCountry = (Country) getIntent()
                .getSerializableExtra("com.huawei.rcs.modules.login.EXTRA_SELECTED_COUNTRY");
        if (null != selectedCountry)
        {
            countryList.setAlreadySelectedCountry(selectedCountry);
        }
        
        // onTouchEvent depends on this detector, so touches handled before initDatas runs have no
        // detector to use.
        gestureDetector = new GestureDetector(mContext, gestureListener);
    }

    @Override
    protected void initViews()
    {
        setContentView(R.layout.login_select_country_code_activity);

        titleBar = (XSPTitlebarView) findViewById(R.id.login_select_county_title_bar);
        searchBar = (XSWSearchBar) findViewById(R.id.login_country_code_search_bar);
        countryList = (XSWCountryCodeList) findViewById(R.id.login_country_code_list);
        letterIndex = (XSWLetterWidgetWithPicture) findViewById(R.id.login_country_code_letter_index);
        headerView = LayoutInflater.from(this).inflate(
                R.layout.common_search_listview_head, null);
        View blankView = LayoutInflater.from(this).inflate(
                R.layout.base_xsw_blank_list_item, null);
        coverView = (ImageView)findViewById(R.id.login_country_code_transparent_cover);
        // The blank item inflated above is passed as the footer.
        countryList.initHeaderAndFooter(new View[] { headerView }, blankView);
        
        
      //取出最小滑动距离
        touchSlop = ViewConfiguration.get(mContext).getScaledTouchSlop();  
    }

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event)
    {
        // Back finishes the picker and consumes the event; all other keys fall through to the base
        // class.
        if (keyCode == KeyEvent.KEYCODE_BACK)
        {
            finish();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
    
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // The detector's result is returned as the activity's own touch result.
        return gestureDetector.onTouchEvent(event);
    }
}
