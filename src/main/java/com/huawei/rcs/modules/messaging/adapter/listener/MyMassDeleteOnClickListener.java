/*
 * Deletes a conversation from the mass-message list when Delete is chosen on a long-pressed entry,
 * reporting the click under the same analytics keys as a chat bubble delete. The view tag must be
 * a ConversationViewHolder; its conversation is removed from storage and the holder's row from
 * XSWMassChatListAdpter.
 */
package com.huawei.rcs.modules.messaging.adapter.listener;

import android.content.Context;
import android.view.View;

import com.huawei.rcs.message.Conversation;
import com.huawei.rcs.modules.messaging.adapter.ConversationViewHolder;
import com.huawei.rcs.modules.messaging.adapter_massmessage.XSWMassChatListAdpter;
import com.huawei.xs.widget.base.util.AnalysisReporter;

public class MyMassDeleteOnClickListener implements View.OnClickListener {

    private final Context       context;
    XSWMassChatListAdpter adapter;
    private final DismissCallback callback;

    public MyMassDeleteOnClickListener(final Context context, final XSWMassChatListAdpter adapter,
            final DismissCallback callback) {
        this.context = context;
        this.adapter = adapter;
        this.callback = callback;
    }

    @Override
    public void onClick(final View view) {
        AnalysisReporter.reportClickCount1(this.context, "IM_Bubble_LongPress", "Delete");

        final Conversation conversation = ((ConversationViewHolder) view.getTag()).conversation;
        // Whether or not a conversation is present, the optional callback is run so the menu
        // closes.
        if (conversation == null) {
            if (this.callback != null) {
                this.callback.onDismiss();
            }
        } else {
            conversation.remove();
            this.adapter.removeItem((ConversationViewHolder) view.getTag());
            if (this.callback != null) {
                this.callback.onDismiss();
            }
        }
    }
}
