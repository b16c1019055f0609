/*
 * Title bar handler for the send-vcard screen: the left button calls the activity's closePage, and
 * right and title clicks have no effect.
 */
package com.huawei.rcs.modules.more;

import android.view.View;

import com.huawei.xs.component.base.widegt.TitleBarClickListener;

class TitleBarBackListener implements TitleBarClickListener {
    final ACT_MoreSendVcard activity;

    TitleBarBackListener(ACT_MoreSendVcard activity) {
        this.activity = activity;
    }

    @Override
    public void onLeftClick(View v) {
        activity.closePage();
    }

    @Override
    public void onRightClick(View v) {
    }

    @Override
    public void onTitleClick(View v) {
    }
}
