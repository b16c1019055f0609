package com.huawei.xs.widget.base.frame;

import android.content.Intent;

/**
 * Receives the result of an activity started with a request code from
 * XSActivity.registerOnActivityResult.
 */
public interface ResultCallback {
    void onResult(int requestCode, int resultCode, Intent data);
}
