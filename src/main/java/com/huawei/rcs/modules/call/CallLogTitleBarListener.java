/*
 * Title bar handler for the call log detail screen: left click finishes the screen, right click is
 * passed to onRightButtonClick, and title clicks do nothing.
 */
package com.huawei.rcs.modules.call;

import android.view.View;

import com.huawei.xs.component.base.widegt.TitleBarClickListener;

class CallLogTitleBarListener implements TitleBarClickListener {
    final ACT_CallLogDetail activity;
    
    CallLogTitleBarListener(ACT_CallLogDetail activity) {
        this.activity = activity;
    }
    
    @Override
    public void onLeftClick(View view) {
        activity.finish();
    }

    @Override
    public void onRightClick(View view) {
        activity.onRightButtonClick();
    }

    @Override
    public void onTitleClick(View view) {
        //do nothing
    }
}
