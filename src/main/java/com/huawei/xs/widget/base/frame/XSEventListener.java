package com.huawei.xs.widget.base.frame;

import android.content.Intent;

/**
 * Receives an event whose payload travels in an Intent.
 */
public interface XSEventListener {
    public void onXSEvent(Intent data);
}
