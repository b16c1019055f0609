/*
 * On click, clears the activity's topic text field by setting it to an empty string.
 */
package com.huawei.rcs.modules.messaging;

import android.view.View;

class EditTopicClearClickListener implements View.OnClickListener {
    final ACT_EditMessagingTopic activity;

    EditTopicClearClickListener(ACT_EditMessagingTopic activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        this.activity.topicEdit.setText("");
    }
}
