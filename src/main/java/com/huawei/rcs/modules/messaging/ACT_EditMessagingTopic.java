/*
 * Shows the topic from the "text" extra with the cursor at its end, and enables the title's right
 * button only when that text is not empty. The views are package-visible fields, found in
 * initViews and then used by initDatas and by the title, clear and text-change listeners that
 * bindEvents builds with this activity. initDatas dereferences those fields, so it depends on
 * initViews having run first.
 */
package com.huawei.rcs.modules.messaging;

import android.widget.EditText;
import android.widget.ImageView;

import com.huawei.jialeshi.R;
import com.huawei.rcs.common.ACT_Base;
import com.huawei.xs.component.base.widegt.XSPTitlebarView;
import com.huawei.xs.widget.base.util.KeyboardUtil;

/**
 * Edits a group topic: opened with "text", gives the new topic back as "text" with RESULT_OK.
 */
public class ACT_EditMessagingTopic extends ACT_Base {

    XSPTitlebarView titleBar;

    EditText topicEdit;

    ImageView clearButton;

    @Override
    protected void initViews() {
        setContentView(R.layout.messaging_activity_004_edit_topic);
        titleBar = (XSPTitlebarView) findViewById(R.id.edit_topic_title_bar);
        topicEdit = (EditText) findViewById(R.id.edit_topic_text);
        clearButton = (ImageView) findViewById(R.id.edit_topic_clear);
    }

    @Override
    protected void initDatas() {
        String text = getIntent().getStringExtra("text");
        // A missing extra becomes an empty topic, so the right button starts disabled.
        topicEdit.setText(text == null ? "" : text);
        topicEdit.setSelection(topicEdit.length());
        titleBar.setRightEnable(topicEdit.length() > 0);
    }

    @Override
    protected void bindEvents() {
        titleBar.setOnTitleBarClickEvent(new EditTopicTitleListener(this));
        clearButton.setOnClickListener(new EditTopicClearClickListener(this));
        topicEdit.addTextChangedListener(new TopicTextWatcher(this));
    }

    /** Closes the editor with the keyboard. */
    void finishEdit() {
        // The keyboard is hidden through the edit field before the activity closes.
        KeyboardUtil.hideKeyboard(topicEdit);
        finish();
    }
}
