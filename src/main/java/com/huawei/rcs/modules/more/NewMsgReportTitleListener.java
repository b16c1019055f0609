package com.huawei.rcs.modules.more;

import android.view.View;

import com.huawei.xs.component.base.widegt.TitleBarClickListener;

/**
 * A <code>NewMsgReportTitleListener</code> instance is used to listen title
 * bar in {@link ACT_MoreNewMsgReport}.
 */
class NewMsgReportTitleListener implements TitleBarClickListener {
    NewMsgReportTitleListener(ACT_MoreNewMsgReport activity) {
        this.activity = activity;
    }

    @Override
    public void onRightClick(View v) {
        // do nothing
    }

    @Override
    public void onLeftClick(View v) {
        // The left button uses closePage rather than finish; right and title clicks do nothing.
        activity.closePage();
    }

    @Override
    public void onTitleClick(View v) {
        // do nothing
    }

    final ACT_MoreNewMsgReport activity;
}
