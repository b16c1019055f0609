/*
 * Updates the topic edit screen as the user types. An empty topic disables the title bar's right
 * button and hides the clear button. Text wider than the field is aligned right, so its end stays
 * in view.
 */
package com.huawei.rcs.modules.messaging;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;

class TopicTextWatcher implements TextWatcher {
    final ACT_EditMessagingTopic activity;

    TopicTextWatcher(ACT_EditMessagingTopic activity) {
        this.activity = activity;
    }

    @Override
    public void afterTextChanged(Editable editable) {
    }

    @Override
    public void beforeTextChanged(CharSequence sequence, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence sequence, int start, int before, int count) {
        if (this.activity.topicEdit.getText().toString().length() == 0) {
            this.activity.titleBar.setRightEnable(false);
            // INVISIBLE keeps the button's space, so the field does not shift when the button
            // reappears.
            this.activity.clearButton.setVisibility(View.INVISIBLE);
        } else {
            this.activity.titleBar.setRightEnable(true);
            this.activity.clearButton.setVisibility(View.VISIBLE);
        }
        // Align to the end when the text is wider than the field
        if ((int) this.activity.topicEdit.getPaint().measureText(this.activity.topicEdit.getText().toString()) > this.activity.topicEdit.getWidth()) {
            // Before layout, getWidth returns 0, so any non-empty text counts as wider here.
            this.activity.topicEdit.setGravity(Gravity.RIGHT | Gravity.CENTER_VERTICAL);
        } else {
            this.activity.topicEdit.setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);
        }
    }
}
