/*
 * Title bar listener for the about screen: a left click closes the activity it holds, while right
 * and title clicks do nothing.
 */
package com.huawei.rcs.modules.more;

import android.view.View;

import com.huawei.xs.component.base.widegt.TitleBarListener;

class AboutRcsTitleListener implements TitleBarListener {

    final ACT_MoreAboutRcs aboutRcs;

    AboutRcsTitleListener(ACT_MoreAboutRcs rcs) {
        aboutRcs = rcs;
    }

    @Override
    public void onLeftClick(View v) {
        aboutRcs.closeActivity();
    }

    @Override
    public void onRightClick(View v) {
    }

    @Override
    public void onTitleClick(View v) {
    }

}
