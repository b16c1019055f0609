package com.huawei.rcs.modules.more;

import android.view.View;

import com.huawei.xs.component.base.widegt.TitleBarClickListener;

/**
 * A {@code ModifyPasswordTitleListener} instance is used to listen clicks on the
 * title bar in {@link ACT_MoreModifyPassword}.
 */
class ModifyPasswordTitleListener implements TitleBarClickListener {
    ModifyPasswordTitleListener(ACT_MoreModifyPassword activity) {
        this.activity = activity;
    }

    /**
     * Only the left button acts, finishing the activity; right and title clicks are ignored.
     */
    @Override
    public void onLeftClick(View v) {
        activity.finish();
    }

    @Override
    public void onRightClick(View v) {
        // do nothing
    }

    @Override
    public void onTitleClick(View v) {
        // do nothing
    }

    final ACT_MoreModifyPassword activity;
}
