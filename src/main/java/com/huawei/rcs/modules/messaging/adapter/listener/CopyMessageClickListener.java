/*
 * Copy item for a message menu: puts the body of the tagged ChatItem's message on the clipboard,
 * then asks the optional dismiss callback to close the menu.
 */
package com.huawei.rcs.modules.messaging.adapter.listener;

import android.content.Context;
import android.text.ClipboardManager;
import android.view.View;

import com.huawei.rcs.message.Message;
import com.huawei.rcs.modules.messaging.adapter.ChatItem;
import com.huawei.xs.widget.base.util.AnalysisReporter;

public class CopyMessageClickListener implements View.OnClickListener {
    private final DismissCallback callback;
    private final Context context;

    public CopyMessageClickListener(Context context2, DismissCallback callback2) {
        this.context = context2;
        this.callback = callback2;
    }

    @Override
    public void onClick(View view) {
        // The click is reported even when the message turns out to be null.
        AnalysisReporter.reportClickCount1(this.context, "IM_Bubble_LongPress", "Copy");
        Message message = ((ChatItem) view.getTag()).message;
        // A null message copies nothing and leaves the menu open, since the callback is skipped
        // too.
        if (message != null) {
            ((ClipboardManager) this.context.getSystemService("clipboard")).setText(message.getBody());
            if (this.callback != null) {
                this.callback.onDismiss();
            }
        }
    }
}
