/*
 * Plain record of one tab: its tag, indicator view and the fragment class it shows.
 */
package com.huawei.xs.widget.base.frame;

import android.view.View;

public class TabInfo {
    public String tag;
    public View view;
    public Class fragmentClass;

    public TabInfo(String tag, View view, Class fragmentClass) {
        this.tag = tag;
        this.view = view;
        this.fragmentClass = fragmentClass;
    }
}
