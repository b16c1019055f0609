/*
 * Delete item for the mass-message conversation list: removes the conversation held by the clicked
 * view's ConversationViewHolder tag, drops that row from the adapter, and closes the menu through
 * the optional callback.
 */
package com.huawei.rcs.modules.messaging.adapter.listener;

import android.content.Context;
import android.view.View;

import com.huawei.rcs.message.Conversation;
import com.huawei.rcs.modules.messaging.adapter.ConversationViewHolder;
import com.huawei.rcs.modules.messaging.adapter_massmessage.XSWMassChatListAdpter;
import com.huawei.xs.widget.base.util.AnalysisReporter;

public class MassMessageDeleteClickListener implements View.OnClickListener {
    XSWMassChatListAdpter adapter;
    private final DismissCallback callback;
    private final Context context;

    public MassMessageDeleteClickListener(Context context2, XSWMassChatListAdpter adapter2, DismissCallback callback2) {
        this.context = context2;
        this.adapter = adapter2;
        this.callback = callback2;
    }

    @Override
    public void onClick(View view) {
        AnalysisReporter.reportClickCount1(this.context, "IM_Bubble_LongPress", "Delete");
        Conversation conversation = ((ConversationViewHolder) view.getTag()).conversation;
        // With no conversation nothing is removed, but the menu still closes.
        if (conversation == null) {
            if (this.callback != null) {
                this.callback.onDismiss();
            }
            return;
        }
        // The conversation is removed first, then the same holder's row is taken out of the
        // adapter.
        conversation.remove();
        this.adapter.removeItem((ConversationViewHolder) view.getTag());
        if (this.callback != null) {
            this.callback.onDismiss();
        }
    }
}
