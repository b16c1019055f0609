/*
 * Title bar handler for the terms-of-service screen: the left button calls the activity's
 * closeActivity instead of finish, and the other clicks do nothing.
 */
package com.huawei.rcs.modules.more;

import android.view.View;

import com.huawei.xs.component.base.widegt.TitleBarListener;

class TermServiceTitleBarListener implements TitleBarListener {
    final ACT_MoreTermService activity;

    TermServiceTitleBarListener(ACT_MoreTermService activity) {
        this.activity = activity;
    }

    @Override
    public void onLeftClick(View v) {
        activity.closeActivity();
    }

    @Override
    public void onRightClick(View v) {
    }

    @Override
    public void onTitleClick(View v) {
    }
}
