/*
 * Title bar handler for the mass message log screen. The left button finishes the screen, while
 * taps on the right button and on the title are ignored.
 */
package com.huawei.rcs.modules.messaging;

import android.view.View;

import com.huawei.xs.component.base.widegt.TitleBarClickListener;

class MassLogTitleBarListener implements TitleBarClickListener {
    final ACT_MessagingShowMassMessageLog activity;

    MassLogTitleBarListener(ACT_MessagingShowMassMessageLog activity) {
        this.activity = activity;
    }

    @Override
    public void onLeftClick(View view) {
        this.activity.finish();
    }

    @Override
    public void onRightClick(View view) {
    }

    @Override
    public void onTitleClick(View view) {
    }
}
