package com.huawei.rcs.modules.more;

import android.view.View;

import com.huawei.xs.widget.base.util.KeyboardUtil;

/**
 * A {@code TopicClearListener} instance is used as the
 *  listener to clear topic input.
 */
class TopicClearListener implements View.OnClickListener {
    TopicClearListener(ACT_MoreModifyTopic activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        KeyboardUtil.showKeyboard(activity.topicEdit);
        activity.topicEdit.setText("");
        activity.tipsView.setVisibility(View.INVISIBLE);
        activity.clearButton.setVisibility(View.INVISIBLE);
        // Clears the field text, hides the tips and this button and sets the cleared flag.
        activity.topicCleared = true;
    }

    final ACT_MoreModifyTopic activity;
}
