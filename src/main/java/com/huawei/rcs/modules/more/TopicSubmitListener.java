package com.huawei.rcs.modules.more;

import android.view.View;

/**
 * A {@code TopicSubmitListener} instance is used as the
 *  listener to submit topic input.
 */
class TopicSubmitListener implements View.OnClickListener {
    TopicSubmitListener(ACT_MoreModifyTopic activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // All submit logic lives in the activity; this listener only forwards the click.
        activity.submitTopic();
    }

    final ACT_MoreModifyTopic activity;
}
