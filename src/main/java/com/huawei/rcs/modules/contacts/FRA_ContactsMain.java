/*
 * Hosts two tabs in a FragmentTabHost: the first, labelled by str_jiashixun, holds
 * FRA_LocalContactsAll, and the second holds FRA_ContactsAll_Contacts. It keeps a static search
 * flag that FRA_ContactsBase sets when search opens and closes, and while the flag is set any tab
 * switch is sent back to the other tab. adjustTabLayout then repositions the two tab labels.
 */
package com.huawei.rcs.modules.contacts;

import android.os.Bundle;
import android.support.v4.app.FragmentTabHost;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TabHost;
import android.widget.TabWidget;
import android.widget.TextView;

import com.huawei.jialeshi.R;
import com.huawei.rcs.modules.contacts.db.local.FRA_ContactsAll_Contacts;
import com.huawei.rcs.modules.contacts.db.local.FRA_LocalContactsAll;
import com.huawei.xs.widget.base.frame.XSFragment;

public class FRA_ContactsMain extends XSFragment implements TabHost.OnTabChangeListener {

    private FragmentTabHost tabHost;

    private String allContactsTab;

    private String favouritesTab;

    /**
     * Static, so it is shared by every instance and survives this fragment; it is written only
     * through the synchronized setter.
     */
    private static boolean searchMode = false;

    @Override
    protected void initData() {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.main_fragment_contacts_main;
    }

    @Override
    protected void initViews2(View v, Bundle savedInstanceState) {
        tabHost = (FragmentTabHost) v.findViewById(android.R.id.tabhost);
        tabHost.setup(context, getChildFragmentManager(), R.id.realtabcontent);
        favouritesTab = getString(R.string.str_jiashixun);
        allContactsTab = getString(R.string.contacts_all_002_contacts);
        tabHost.addTab(tabHost.newTabSpec(favouritesTab).setIndicator(createTabIndicator(favouritesTab)), FRA_LocalContactsAll.class, null);
        tabHost.addTab(tabHost.newTabSpec(allContactsTab).setIndicator(createTabIndicator(allContactsTab)), FRA_ContactsAll_Contacts.class, null);
        tabHost.setCurrentTab(0);
        tabHost.setOnTabChangedListener(this);
        adjustTabLayout(tabHost);
    }

    @Override
    protected void initListeners() {
    }

    /**
     * The label is compared with favouritesTab, so that field must be set before this is called,
     * as initViews2 does.
     */
    private View createTabIndicator(String label) {
        View view = null;
        if (label.equals(favouritesTab)) {
            view = layoutInflater.inflate(R.layout.tab_contact_favourites, null);
        } else {
            view = layoutInflater.inflate(R.layout.tab_contact_all, null);
        }
        TextView text = (TextView) view.findViewById(R.id.tabText);
        text.setText(label);
        return view;
    }

    public static synchronized void setSearchMode(boolean flag) {
        searchMode = flag;
    }

    /**
     * Runs only when there are exactly two tabs. The first label is centred. The second is one
     * ellipsized line aligned left, with a 60 pixel left margin and a right margin of the create
     * button drawable's minimum width plus 20.
     */
    private void adjustTabLayout(FragmentTabHost host) {
        TabWidget tabWidget = host.getTabWidget();
        TextView textView = null;
        if (tabWidget != null && tabWidget.getChildCount() == 2) {
            textView = (TextView) tabWidget.getChildAt(0).findViewById(
                    R.id.tabText);
            RelativeLayout.LayoutParams firstParam = (RelativeLayout.LayoutParams) textView
                    .getLayoutParams();
            // A rule value of 0 removes the right alignment from the tab layout, so the following
            // rule can take effect.
            firstParam.addRule(RelativeLayout.ALIGN_PARENT_RIGHT, 0);
            firstParam.addRule(RelativeLayout.CENTER_IN_PARENT);

            textView = (TextView) tabWidget.getChildAt(1).findViewById(
                    R.id.tabText);
            textView.setSingleLine();
            textView.setEllipsize(TextUtils.TruncateAt.END);
            RelativeLayout.LayoutParams secondParam = (RelativeLayout.LayoutParams) textView
                    .getLayoutParams();
            secondParam.addRule(RelativeLayout.ALIGN_PARENT_RIGHT, 0);
            secondParam.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
            secondParam.leftMargin = 60;
            secondParam.rightMargin = getActivity().getResources().getDrawable(R.drawable.common_title_bar_create_btn_selector)
                    .getMinimumWidth() + 20;
        }
    }

    /**
     * The listener is detached while setCurrentTab runs so that the switch back does not call this
     * method again. A switch to the all-contacts tab returns to tab 0, and any other tab returns
     * to tab 1.
     */
    @Override
    public void onTabChanged(String tab) {
        // While searching, a tab switch is reverted to the other tab
        if (searchMode) {
            tabHost.setOnTabChangedListener(null);
            if (getString(R.string.contacts_all_002_contacts).equals(tab))
                tabHost.setCurrentTab(0);
            else
                tabHost.setCurrentTab(1);
            tabHost.setOnTabChangedListener(this);
        } else
            tabHost.setOnTabChangedListener(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        tabHost = null;
    }
}
