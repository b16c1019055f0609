/*
 * Play control for the mass-message list: takes the last message of the tagged
 * ConversationViewHolder's conversation and hands it to the adapter's voice player.
 */
package com.huawei.rcs.modules.messaging.adapter.listener;

import android.content.Context;
import android.view.View;

import com.huawei.rcs.message.Message;
import com.huawei.rcs.message.VoiceMessage;
import com.huawei.rcs.modules.messaging.adapter.ConversationViewHolder;
import com.huawei.rcs.modules.messaging.adapter_massmessage.XSWMassChatListAdpter;

public class MassVoicePlayClickListener implements View.OnClickListener {
    private final XSWMassChatListAdpter adapter;
    private final Context context;

    public MassVoicePlayClickListener(Context context2, XSWMassChatListAdpter adapter2) {
        this.context = context2;
        this.adapter = adapter2;
    }

    @Override
    public void onClick(View view) {
        ConversationViewHolder tag = (ConversationViewHolder) view.getTag();
        Message message = tag.conversation.getLastMsg();
        // A conversation with no last message does nothing.
        if (message == null) {
            return;
        }
        // The VoiceMessage cast relies on this listener being attached only where the last message
        // is a voice message.
        this.adapter.getVoicePlayer().playMessage((VoiceMessage) message);
    }
}
