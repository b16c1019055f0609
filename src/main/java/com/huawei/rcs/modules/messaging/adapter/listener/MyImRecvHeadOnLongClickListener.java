/*
 * Inserts an @-mention of a message's sender into the chat input when the sender's avatar is
 * long-pressed. The context must be an ACT_MessagingBase; its input field, atMentionPending flag
 * and send button are updated together, and the keyboard is shown.
 */
package com.huawei.rcs.modules.messaging.adapter.listener;

import android.content.Context;
import android.text.Editable;
import android.view.View;
import android.widget.EditText;

import com.huawei.rcs.message.Message;
import com.huawei.rcs.modules.messaging.ACT_MessagingBase;
import com.huawei.rcs.modules.messaging.conversation.MessageUtil;
import com.huawei.xs.widget.base.util.KeyboardUtil;

public class MyImRecvHeadOnLongClickListener implements View.OnLongClickListener {

    private final Context a;

    public MyImRecvHeadOnLongClickListener(final Context context) {
        this.a = context;
    }

    @Override
    public boolean onLongClick(final View view) {
        final Message message = (Message) view.getTag();
        // Returning false with no tagged message leaves the long press unhandled.
        if (message == null) {
            return false;
        }

        final ACT_MessagingBase activity = (ACT_MessagingBase) this.a;
        final EditText editText = activity.inputEdit;
        final Editable editable = editText.getText();
        final String currentText = editable != null ? editable.toString() : "";
        final String senderDisplayName = MessageUtil.getSenderDisplayName(message);
        final String appendText = "@" + senderDisplayName + " ";
        // The mention is appended to the current text, e.g. "hi" and sender name Bob give "hi@Bob
        // ", and the cursor is then placed after the trailing space.
        final String mergedText = currentText + appendText;

        editText.setText(mergedText);
        editText.setSelection(mergedText.length());
        editText.requestFocus();
        activity.atMentionPending = true;
        activity.updateSendButton();

        KeyboardUtil.showKeyboard(editText);
        return true;
    }
}
