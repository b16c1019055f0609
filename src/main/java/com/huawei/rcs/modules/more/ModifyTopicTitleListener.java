package com.huawei.rcs.modules.more;

import android.view.View;

import com.huawei.xs.component.base.widegt.TitleBarClickListener;

/**
 * A {@code ModifyTopicTitleListener} instance is used to listen clicks on the
 * title bar in {@link ACT_MoreModifyTopic}.
 */
class ModifyTopicTitleListener implements TitleBarClickListener {
    ModifyTopicTitleListener(ACT_MoreModifyTopic activity) {
        this.activity = activity;
    }

    @Override
    public void onLeftClick(View v) {
        activity.finish();
    }

    @Override
    public void onRightClick(View v) {
        // The right button saves the topic before closing the page; the left one finishes without
        // saving.
        activity.saveTopic();
        activity.finish();
    }

    @Override
    public void onTitleClick(View v) {
    }

    final ACT_MoreModifyTopic activity;
}
