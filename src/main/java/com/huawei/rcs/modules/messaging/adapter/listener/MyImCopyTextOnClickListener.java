/*
 * Copies the text body of a long-pressed chat bubble's message to the clipboard and records a
 * "Copy" click for analytics. The clicked view's tag must be a ChatItem; its message supplies the
 * body, and the optional DismissCallback closes the surrounding menu afterwards.
 */
package com.huawei.rcs.modules.messaging.adapter.listener;

import android.content.Context;
import android.text.ClipboardManager;
import android.view.View;

import com.huawei.rcs.message.Message;
import com.huawei.rcs.modules.messaging.adapter.ChatItem;
import com.huawei.xs.widget.base.util.AnalysisReporter;

public class MyImCopyTextOnClickListener implements View.OnClickListener {
    private final DismissCallback callback;
    private final Context        context;

    public MyImCopyTextOnClickListener(final Context context, final DismissCallback callback) {
        this.context = context;
        this.callback = callback;
    }

    @Override
    public void onClick(final View view) {
        AnalysisReporter.reportClickCount1(this.context, "IM_Bubble_LongPress", "Copy");

        final Message message = ((ChatItem) view.getTag()).message;

        // With no message nothing is copied and the callback is not run, so the menu stays open.
        if (message != null) {
            ((ClipboardManager) this.context.getSystemService("clipboard"))
                    .setText(message.getBody());
            if (this.callback != null) {
                this.callback.onDismiss();
            }
        }
    }
}
