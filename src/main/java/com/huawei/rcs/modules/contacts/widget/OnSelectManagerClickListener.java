package com.huawei.rcs.modules.contacts.widget;

import android.view.View;

/**
 * Told when the "selected (n)" button of {@link XSWSelectedButton} is clicked.
 */
public interface OnSelectManagerClickListener {

    void onClick(View view);
}
