/*
 * Title-bar handler for ACT_MoreBaseSettings: the left button finishes that activity, while title
 * and right-button clicks do nothing.
 */
package com.huawei.rcs.modules.more;

import android.view.View;

import com.huawei.xs.component.base.widegt.TitleBarClickListener;

class BaseSettingsTitleListener implements TitleBarClickListener {

    final ACT_MoreBaseSettings settings;

    BaseSettingsTitleListener(ACT_MoreBaseSettings settingsIn) {
        settings = settingsIn;
    }


    @Override
    public void onTitleClick(View view) {

    }


    @Override
    public void onRightClick(View view) {

    }


    @Override
    public void onLeftClick(View view) {
        settings.finish();
    }
}
