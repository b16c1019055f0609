/*
 * Opens the stranger detail page for the vCard that is the last message of a tapped mass-message
 * entry. The tag must be a ConversationViewHolder, and its conversation's last message, when
 * present, must be a VcardMessage; an empty conversation does nothing.
 */
package com.huawei.rcs.modules.messaging.adapter.listener;

import com.huawei.rcs.modules.call.CallDetailNavigator;
import android.content.Context;
import android.view.View;

import com.huawei.rcs.message.Message;
import com.huawei.rcs.message.VcardMessage;
import com.huawei.rcs.modules.messaging.adapter.ConversationViewHolder;

public class MyMassImVcardContentOnClickListener implements View.OnClickListener {

    private final Context a;

    public MyMassImVcardContentOnClickListener(final Context context) {
        this.a = context;
    }

    @Override
    public void onClick(final View view) {
        final Message lastMsg = ((ConversationViewHolder) view.getTag()).conversation.getLastMsg();
        if (lastMsg != null) {
            final VcardMessage m = (VcardMessage) lastMsg;
            CallDetailNavigator.startStrangerDetail(this.a, m);
        }
    }
}
