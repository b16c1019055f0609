package com.huawei.xs.component.base.widegt;

/**
 * Told when a search in an XSWSearchBar starts, is cancelled, and when its text changes.
 */
public interface OnActionChangedListener {
    void onActionStart();

    void onActionCancel();

    void onTextChanged(String text);
}
