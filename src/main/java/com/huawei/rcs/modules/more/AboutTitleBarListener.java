/*
 * Handles clicks on the About screen's title bar: the left button calls closeScreen on the owning
 * ACT_MoreAboutRcs, and right-button and title clicks are ignored.
 */
package com.huawei.rcs.modules.more;

import android.view.View;

import com.huawei.xs.component.base.widegt.TitleBarClickListener;

class AboutTitleBarListener implements TitleBarClickListener {

    final ACT_MoreAboutRcs activity;

    AboutTitleBarListener(ACT_MoreAboutRcs activity) {
        this.activity = activity;
    }

    @Override
    public void onLeftClick(View view) {
        activity.closeScreen();
    }

    @Override
    public void onRightClick(View view) {
    }

    @Override
    public void onTitleClick(View view) {
    }

}
