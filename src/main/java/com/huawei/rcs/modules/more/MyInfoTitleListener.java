package com.huawei.rcs.modules.more;

import android.view.View;

import com.huawei.xs.component.base.widegt.TitleBarClickListener;

/**
 * A <code>MyInfoTitleListener</code> instance is used to listen for title bar
 * in {@link ACT_MoreMyInfo}.
 */
class MyInfoTitleListener implements TitleBarClickListener {
    MyInfoTitleListener(ACT_MoreMyInfo activity) {
        this.activity = activity;
    }

    @Override
    public void onLeftClick(View v) {
        // Only the left button acts, finishing the activity; right and title clicks are ignored.
        activity.finish();
    }

    @Override
    public void onRightClick(View v) {
        // do nothing
    }

    @Override
    public void onTitleClick(View v) {
        // do nothing
    }

    final ACT_MoreMyInfo activity;
}
