package com.huawei.xs.component.login.widegt;

/**
 * Told when the header of an XSWCountryCodeList is tapped: state 0 asks for the search mode.
 */
public interface OnListStateChangeListener {
    void onStateChanged(int state);
}
