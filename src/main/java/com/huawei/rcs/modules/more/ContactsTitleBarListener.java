package com.huawei.rcs.modules.more;

import android.view.View;

import com.huawei.xs.component.base.widegt.TitleBarListener;

/**
 * Only the left button acts, calling goBack. Title and right clicks do nothing.
 */
class ContactsTitleBarListener implements TitleBarListener {
	final ACT_MoreCallSetting activity;
    ContactsTitleBarListener(ACT_MoreCallSetting t) {
    	activity = t;
    }
    
    @Override
    public void onLeftClick(View leftButton) {
        activity.goBack();
    }

    @Override
    public void onTitleClick(View label) {}

    @Override
    public void onRightClick(View rightButton) {}
    
}
