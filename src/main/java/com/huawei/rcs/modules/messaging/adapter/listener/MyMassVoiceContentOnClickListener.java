/*
 * Plays the voice clip that is the last message of a tapped mass-message entry. Playback goes to
 * the player returned by the adapter's getVoicePlayer; the context passed to the constructor is
 * not stored.
 */
package com.huawei.rcs.modules.messaging.adapter.listener;

import android.content.Context;
import android.view.View;

import com.huawei.rcs.message.Message;
import com.huawei.rcs.message.VoiceMessage;
import com.huawei.rcs.modules.messaging.adapter.ConversationViewHolder;
import com.huawei.rcs.modules.messaging.adapter_massmessage.XSWMassChatListAdpter;

public class MyMassVoiceContentOnClickListener implements View.OnClickListener {
    private final XSWMassChatListAdpter adapter;

    public MyMassVoiceContentOnClickListener(final Context context,
            final XSWMassChatListAdpter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(final View view) {
        final Message lastMsg = ((ConversationViewHolder) view.getTag()).conversation.getLastMsg();
        // The last message must be a VoiceMessage; an empty conversation does nothing.
        if (lastMsg != null) {
            final VoiceMessage m = (VoiceMessage) lastMsg;
            this.adapter.getVoicePlayer().playMessage(m);
        }
    }
}
