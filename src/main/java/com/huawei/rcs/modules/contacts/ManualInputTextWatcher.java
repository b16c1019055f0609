/*
 * Forwards each edit of the number field to the manual input page, with the text and whether it is
 * now empty; the other two callbacks do nothing.
 */
package com.huawei.rcs.modules.contacts;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;

/**
 * Tells the manual input page each time the typed number changes.
 */
class ManualInputTextWatcher implements TextWatcher {

    private final ACT_ManualInputBase activity;

    ManualInputTextWatcher(ACT_ManualInputBase activity) {
        this.activity = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        // TextUtils.isEmpty is true for null or zero-length text.
        activity.updateInputState(s, TextUtils.isEmpty(s));
    }
}
