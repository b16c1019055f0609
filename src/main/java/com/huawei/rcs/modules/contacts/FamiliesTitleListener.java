/*
 * Title bar handler for the families screen: the left button finishes the activity, the right
 * button opens the popup menu, and a tap on the title does nothing.
 */
package com.huawei.rcs.modules.contacts;

import android.view.View;

import com.huawei.xs.component.base.widegt.TitleBarClickListener;

class FamiliesTitleListener implements TitleBarClickListener {
    final ACT_LookAfterMyFamilies activity;

    FamiliesTitleListener(ACT_LookAfterMyFamilies activity) {
        this.activity = activity;
    }

    @Override
    public void onTitleClick(View view) {
    }

    @Override
    public void onLeftClick(View view) {
        activity.finish();
    }

    @Override
    public void onRightClick(View view) {
        activity.showPopupWindow();
    }
}
