/*
 * Handles the topic editor's title bar. The left button closes the editor without setting a
 * result. The right button returns the edited text under the "text" extra with RESULT_OK and then
 * closes. A tap on the title does nothing.
 */
package com.huawei.rcs.modules.messaging;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.huawei.xs.component.base.widegt.TitleBarClickListener;

class EditTopicTitleListener implements TitleBarClickListener {
    final ACT_EditMessagingTopic activity;

    EditTopicTitleListener(ACT_EditMessagingTopic activity) {
        this.activity = activity;
    }

    @Override
    public void onLeftClick(View v) {
        this.activity.finishEdit();
    }

    @Override
    public void onTitleClick(View v) {
    }

    @Override
    public void onRightClick(View v) {
        if (this.activity.topicEdit.getText().toString() != null) {
            Intent intent = new Intent();
            intent.putExtra("text", this.activity.topicEdit.getText().toString());
            // The result is set before finishEdit so the caller receives it.
            this.activity.setResult(Activity.RESULT_OK, intent);
        }
        this.activity.finishEdit();
    }
}
