/*
 * Delete item for chat messages: removes the tagged ChatItem's message from the activity's message
 * list and from storage, updates the adapter, and closes the menu through the optional callback.
 * The context must be the messaging activity, since it is cast to reach that list.
 */
package com.huawei.rcs.modules.messaging.adapter.listener;

import android.content.Context;
import android.view.View;

import com.huawei.rcs.message.Message;
import com.huawei.rcs.modules.messaging.ACT_MessagingBase;
import com.huawei.rcs.modules.messaging.adapter.ChatAdapter;
import com.huawei.rcs.modules.messaging.adapter.ChatItem;
import com.huawei.xs.widget.base.util.AnalysisReporter;

public class MessageDeleteClickListener implements View.OnClickListener {
    ChatAdapter adapter;
    private final DismissCallback callback;
    private final Context context;

    public MessageDeleteClickListener(Context context2, ChatAdapter adapter2, DismissCallback callback2) {
        this.context = context2;
        this.adapter = adapter2;
        this.callback = callback2;
    }

    @Override
    public void onClick(View view) {
        AnalysisReporter.reportClickCount1(this.context, "IM_Bubble_LongPress", "Delete");
        Message message = ((ChatItem) view.getTag()).message;
        // No message means no deletion, yet the menu still closes.
        if (message == null) {
            if (this.callback != null) {
                this.callback.onDismiss();
            }
            return;
        }
        ((ACT_MessagingBase) this.context).messages.remove(message);
        message.remove();
        // The row is removed before the adapter is told of the deletion.
        this.adapter.removeItem((ChatItem) view.getTag());
        this.adapter.onMessageDeleted(message);
        if (this.callback != null) {
            this.callback.onDismiss();
        }
    }
}
