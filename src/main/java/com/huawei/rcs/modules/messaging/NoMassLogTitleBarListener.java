/*
 * Title bar handler for the screen shown when there is no mass message log. The left button
 * finishes it, and the right button and the title do nothing.
 */
package com.huawei.rcs.modules.messaging;

import android.view.View;

import com.huawei.xs.component.base.widegt.TitleBarClickListener;

class NoMassLogTitleBarListener implements TitleBarClickListener {
    final ACT_MessagingShowNoMassMessageLog activity;

    NoMassLogTitleBarListener(ACT_MessagingShowNoMassMessageLog activity) {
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
