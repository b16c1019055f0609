/*
 * Title-bar callbacks for the contacts manager screen, where only the left button acts by closing
 * the screen and taps on the title or right button are ignored.
 */
package com.huawei.rcs.modules.more;

import android.view.View;

import com.huawei.xs.component.base.widegt.TitleBarClickListener;

class ContactsTitleBarListener implements TitleBarClickListener {
	final ACT_ContactsManeger activity;
    ContactsTitleBarListener(ACT_ContactsManeger t) {
    	activity = t;
    }
    
    @Override
    public void onLeftClick(View leftButton) {
        activity.closeScreen();
    }

    @Override
    public void onTitleClick(View label) {}

    @Override
    public void onRightClick(View rightButton) {}
    
}
