/*
 * Runnable, posted by MessageDraftHelper onto the activity's handler, that copies the current
 * conversation's saved draft into the input box with face codes parsed, or else clears the box.
 */
package com.huawei.rcs.modules.messaging.media;

import android.content.Context;
import android.text.TextUtils;

import com.huawei.rcs.modules.messaging.ACT_MessagingBase;
import com.huawei.xs.component.base.face.FaceParser;

class DraftRestoreTask implements Runnable {

    private final Context context;
    DraftRestoreTask(Context context) {
        this.context = context;
    }

    @Override
    public void run() {
        String pendingDraftMessage = ((ACT_MessagingBase) context).conversation.getDraft();
        // A null draft or a key id of 0 clears the input; a non-null but empty draft for a saved
        // conversation leaves the current text untouched.
        if (pendingDraftMessage != null && ((ACT_MessagingBase) context).conversation.getKeyId() != 0) {
            if (!TextUtils.isEmpty(pendingDraftMessage)) {
                ((ACT_MessagingBase) context).inputEdit.setText(FaceParser.getInstance(context).parse(pendingDraftMessage));
                ((ACT_MessagingBase) context).inputEdit.setSelection(((ACT_MessagingBase) context).inputEdit.length());
            }
        } else {
            ((ACT_MessagingBase) context).inputEdit.setText("");
        }
    }
}
