/*
 * Title bar handler for the system message screen: the left button calls finish on the activity,
 * while right and title clicks are ignored.
 */
package com.huawei.rcs.modules.more;

import android.view.View;

import com.huawei.xs.component.base.widegt.TitleBarClickListener;

class SystemMessageTitleBarListener implements TitleBarClickListener {
    final ACT_MoreSystemMessage activity;

    SystemMessageTitleBarListener(ACT_MoreSystemMessage activity) {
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
