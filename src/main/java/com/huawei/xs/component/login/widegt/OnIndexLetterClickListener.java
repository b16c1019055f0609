package com.huawei.xs.component.login.widegt;

/**
 * Told when a letter of an XSWLetterWidgetWithPicture is touched.
 */
public interface OnIndexLetterClickListener {
    void onIndexLetterClick(String letter);
}
