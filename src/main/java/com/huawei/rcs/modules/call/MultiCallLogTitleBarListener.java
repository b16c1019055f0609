/*
 * Title bar listener for the multi-call-log screen. Tapping the left button finishes the activity,
 * while taps on the right button and on the title have no effect.
 */
package com.huawei.rcs.modules.call;

import android.view.View;

import com.huawei.xs.component.base.widegt.TitleBarClickListener;

class MultiCallLogTitleBarListener implements TitleBarClickListener {
    private final ACT_MultiCallLog multiCallLogActivity;

    MultiCallLogTitleBarListener(ACT_MultiCallLog log) {
        this.multiCallLogActivity = log;
    }

    @Override
    public void onLeftClick(View view) {
        this.multiCallLogActivity.finish();
    }

    @Override
    public void onRightClick(View view) {
    }

    @Override
    public void onTitleClick(View view) {
    }
}
