package com.huawei.xs.component.base.widegt;

import android.view.View;

/**
 * Clicks on the parts of an XSPTitlebarView.
 */
public interface TitleBarClickListener {
    void onLeftClick(View view);

    void onRightClick(View view);

    void onTitleClick(View view);
}
