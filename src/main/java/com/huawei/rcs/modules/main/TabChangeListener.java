package com.huawei.rcs.modules.main;

/**
 * Told when a tab of the main tab frame is pressed.
 */
public interface TabChangeListener
{
    void onTabSelected(VIEW_MainTabItem tabItem);
}
