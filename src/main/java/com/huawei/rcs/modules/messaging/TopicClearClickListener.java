/*
 * Clears the topic text field of the edit-topic activity on click by setting it to an empty
 * string; nothing else about the topic changes here.
 */
package com.huawei.rcs.modules.messaging;

import android.view.View;

class TopicClearClickListener
implements View.OnClickListener {
    final ACT_EditMessagingTopic topicActivity;

    TopicClearClickListener(ACT_EditMessagingTopic topicActivity) {
        this.topicActivity = topicActivity;
    }

    @Override
    public void onClick(View view) {
        this.topicActivity.topicEditText.setText("");
    }
}
