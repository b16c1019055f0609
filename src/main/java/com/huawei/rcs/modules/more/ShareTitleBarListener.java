/*
 * Title bar handler for the share screen: the left button finishes the activity, while right and
 * title clicks do nothing.
 */
package com.huawei.rcs.modules.more;

import android.view.View;

import com.huawei.xs.component.base.widegt.TitleBarListener;

class ShareTitleBarListener implements TitleBarListener {
    final ACT_MoreShare activity;

    ShareTitleBarListener(ACT_MoreShare activity) {
        this.activity = activity;
    }

    @Override
    public void onLeftClick(View v) {
        activity.finish();
    }

    @Override
    public void onRightClick(View v) {
    }

    @Override
    public void onTitleClick(View v) {
    }
}
