/*
 * Fragment that builds a FragmentTabHost from TabParams taken from its arguments. onCreate must
 * read the arguments first, because getLayoutId and setupTabs both use tabParams during the first
 * onCreateView. Each TabInfo then becomes one tab, and its fragment class is shown in the content
 * container through the child fragment manager. tabViews maps each tab tag to its indicator view.
 */
package com.huawei.xs.widget.base.frame;

import android.os.Bundle;
import android.support.v4.app.FragmentTabHost;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TabWidget;

import java.util.HashMap;

public class XSTabFragment extends XSFragment {

    protected FragmentTabHost tabHost;
    protected   TabWidget tabWidget;
    protected HashMap tabViews;
    private TabParams tabParams;

    public XSTabFragment() {
        tabViews = new HashMap();
    }

    private void setupTabs(View view) {
        tabHost = (FragmentTabHost)view.findViewById(tabParams.getHostId());

        // FragmentTabHost needs setup before any addTab, so this call must stay ahead of the loop.
        tabHost.setup(this.getActivity(), getChildFragmentManager(), tabParams.getContentId());

        tabWidget = (TabWidget) view.findViewById(android.R.id.tabs);

        for (int i = 0; i < tabParams.getTabs().size(); i++) {
            TabInfo info = (TabInfo) tabParams.getTabs().get(i);
            // An indicator view may still sit in another parent from an earlier build. It is
            // detached and deselected so it can serve as this tab's indicator.
            ViewGroup parent = (ViewGroup)(info.view.getParent());
            if (parent != null) {
                parent.removeView(info.view);
                info.view.setSelected(false);
            }
            tabHost.addTab(tabHost.newTabSpec(info.tag).setIndicator(info.view), info.fragmentClass, null);
            // A duplicate tag replaces the earlier view in tabViews.
            tabViews.put(info.tag, info.view);
        }
    }

    @Override
    protected void initListeners() {
    }

    @Override
    protected void initViews2(View parentView, Bundle savedInstanceState) {
        setupTabs(parentView);
    }

    @Override
    protected int getLayoutId() {
        return tabParams.getLayoutId();
    }

    @Override
    protected void initData() {
    }

    public FragmentTabHost getTabHost() {
        return tabHost;
    }

    public int getTabCount() {
        // Returns 0 until onCreate has read the arguments.
        return tabParams == null ? 0 : tabParams.getTabs().size();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The arguments must carry a TabParams under "tab_para"; getLayoutId and setupTabs depend
        // on it.
        tabParams = (TabParams)getArguments().getSerializable("tab_para");

    }

}
