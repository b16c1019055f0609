/*
 * Title-bar handler for the topic editing screen. The left button closes the editor with no
 * result, and the right button hands back the typed text as an OK result before closing.
 */
package com.huawei.rcs.modules.messaging;

import android.content.Intent;
import android.view.View;

import com.huawei.xs.component.base.widegt.TitleBarClickListener;

class EditTopicTitleBarListener implements TitleBarClickListener {
    final ACT_EditMessagingTopic editTopicActivity;

    EditTopicTitleBarListener(ACT_EditMessagingTopic act_editmessagingtopic) {
        editTopicActivity = act_editmessagingtopic;
    }

    @Override
    public void onLeftClick(View view) {
        editTopicActivity.finishEditing();
    }

    @Override
    public void onRightClick(View view) {
        if(editTopicActivity.topicEditText.getText().toString() != null) {
            Intent intent = new Intent();
            intent.putExtra("text", editTopicActivity.topicEditText.getText().toString());
            // -1 is Activity.RESULT_OK, and the caller reads the new topic from the "text" extra.
            editTopicActivity.setResult(-1, intent);
        }
        // This runs after setResult so that the result is already set when the editor closes.
        editTopicActivity.finishEditing();
    }

    @Override
    public void onTitleClick(View view) {
    }
}
