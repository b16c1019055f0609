package com.huawei.rcs.modules.contacts.widget;

/**
 * Asked first when Back is pressed; returns true when it has handled it.
 */
public interface BackPressListener {

    boolean onBackPressed();
}
