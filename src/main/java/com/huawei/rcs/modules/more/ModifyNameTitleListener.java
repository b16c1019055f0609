package com.huawei.rcs.modules.more;

import android.view.View;

import com.huawei.xs.component.base.widegt.TitleBarClickListener;

/**
 * A {@code ModifyNameTitleListener} instance is used to listen clicks on the
 * title bar in {@link ACT_MoreModifyName}.
 */
class ModifyNameTitleListener implements TitleBarClickListener {
    ModifyNameTitleListener(ACT_MoreModifyName activity) {
        this.activity = activity;
    }

    @Override
    public void onLeftClick(View v) {
        // The left button finishes without saving.
        activity.finish();
    }

    @Override
    public void onRightClick(View v) {
        // The right button saves the name before closing the page, so the save runs while the page
        // is still open.
        activity.saveName();
        activity.finish();
    }

    @Override
    public void onTitleClick(View v) {
    }

    final ACT_MoreModifyName activity;
}
