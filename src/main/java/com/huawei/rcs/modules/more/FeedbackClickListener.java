/*
 * Opens ACT_MoreFeedback from the given activity. The intent names the class directly, so no
 * intent filter is involved.
 */
package com.huawei.rcs.modules.more;

import android.content.Intent;
import android.view.View;

/**
 * 关于页的意见反馈入口
 */
class FeedbackClickListener implements View.OnClickListener {

    final ACT_MoreAboutRcs activity;

    FeedbackClickListener(ACT_MoreAboutRcs activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.startActivity(new Intent(activity, ACT_MoreFeedback.class));
    }
}
