/*
 * Describes a tab screen: a layout id, the ids of the FragmentTabHost and its content container
 * inside that layout, and an ordered list of tabs. XSTabFragment reads it from its arguments under
 * "tab_para" and adds the tabs to the host in list order.
 */
package com.huawei.xs.widget.base.frame;

import android.view.View;

import java.io.Serializable;
import java.util.ArrayList;

public class TabParams implements Serializable {
    private static final long serialVersionUID = 1L;
    private int layoutId = 0;
    private int hostId = 0;
    private int contentId = 0;
    /**
     * Filled through addTab or add; getTabs hands out this same list, so callers can also change
     * it directly.
     */
    private final ArrayList tabs = new ArrayList();

    public TabParams(int layoutId, int hostId, int contentId) {
        this.layoutId = layoutId;
        this.hostId = hostId;
        this.contentId = contentId;
    }

    public ArrayList getTabs() {
        return tabs;
    }

    public void addTab(String tag, View view, Class fragmentClass) {
        tabs.add(new TabInfo(tag, view, fragmentClass));
    }

    /**
     * Same as addTab.
     */
    public void add(String tag, View view, Class fragmentClass) {
        addTab(tag, view, fragmentClass);
    }

    public int getContentId() {
        return contentId;
    }

    public int getLayoutId() {
        return layoutId;
    }

    public int getHostId() {
        return hostId;
    }
}
