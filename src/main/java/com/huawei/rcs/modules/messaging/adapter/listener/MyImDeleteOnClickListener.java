/*
 * Deletes a long-pressed chat message from the activity's message list, from storage through
 * Message.remove, and from the ChatAdapter, then dismisses the menu. The context must be an
 * ACT_MessagingBase, since its messages list is reached through a cast, and the view tag must be a
 * ChatItem.
 */
package com.huawei.rcs.modules.messaging.adapter.listener;

import android.content.Context;
import android.view.View;

import com.huawei.rcs.message.Message;
import com.huawei.rcs.modules.messaging.ACT_MessagingBase;
import com.huawei.rcs.modules.messaging.adapter.ChatAdapter;
import com.huawei.rcs.modules.messaging.adapter.ChatItem;
import com.huawei.xs.widget.base.util.AnalysisReporter;

public class MyImDeleteOnClickListener implements View.OnClickListener {
    private final DismissCallback callback;
    private final Context        context;
    ChatAdapter                  adapter;

    public MyImDeleteOnClickListener(final Context context, final ChatAdapter adapter,
            final DismissCallback callback) {
        this.context = context;
        this.adapter = adapter;
        this.callback = callback;
    }

    @Override
    public void onClick(final View view) {
        AnalysisReporter.reportClickCount1(this.context, "IM_Bubble_LongPress", "Delete");
        final Message message = ((ChatItem) view.getTag()).message;
        // A missing message only dismisses the menu; nothing is removed.
        if (message == null) {
            if (this.callback != null) {
                this.callback.onDismiss();
            }
        } else {
            ((ACT_MessagingBase) this.context).messages.remove(message);
            message.remove();
            this.adapter.removeItem((ChatItem) view.getTag());
            this.adapter.onMessageDeleted(message);
            if (this.callback != null) {
                this.callback.onDismiss();
            }
        }
    }
}
