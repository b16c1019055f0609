/*
 * Receives message broadcasts for one open chat screen. It reads the message from the "message"
 * extra, accepts the chat session for type 1 messages, and marks a message read when it comes from
 * this chat's recipient and the screen is unlocked. A missing message or a missing peer ends
 * handling early.
 */
package com.huawei.rcs.modules.messaging;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.huawei.rcs.log.LogApi;
import com.huawei.rcs.message.Message;
import com.huawei.rcs.system.SysApi;
import com.huawei.xs.widget.base.util.WakeLockUtil;

class ChatMessageReceiver extends BroadcastReceiver {
    final ACT_MessagingChat chat;

    ChatMessageReceiver(ACT_MessagingChat mGallery) {
        this.chat = mGallery;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // Returns null when the broadcast carries no "message" extra, which the next check
        // handles.
        Message message = (Message) intent.getSerializableExtra("message");

        if (message == null) {
            LogApi.d(ACT_MessagingChat.TAG, "ACT_Chat messageReceiver message is null");
            return;
        } else {
            LogApi.d(ACT_MessagingChat.TAG, "ACT_Chat messageReceiver onReceive()");
        }

        {
            // The accept happens before the peer check, so it runs even for messages from other
            // chats or with no peer.
            if (message.getType() == 1) {
                chat.chatSession.accept();
            }
        }
        {
            //设置消息已读
            if (message.getPeer() == null) {
                LogApi.d(ACT_MessagingChat.TAG, "ACT_Chat messageReceiver peerInfo is null");
                return;
            }
            String number = message
                            .getPeer()
                            .getNumber();

            LogApi.d(ACT_MessagingChat.TAG, "messageReceiver onReceive() msgId:" + message.getKeyId()
                            + ",number:" + number
                            + ",mRecipient:" + chat.recipient);

            // 如果不是这个窗口的消息就返回
            if (SysApi.PhoneUtils.compareUri(chat.recipient, number)) {
                // Types 6, 7 and 4 are never marked read.
                if (message.getType() != 6
                 && message.getType() != 7
                 && !(message.getType()==4)) {
                    // Messages that arrive while the keyguard is locked stay unread.
                    if (!WakeLockUtil.isKeyguardLocked(context) ) { //接收到消息托已读回执
                        message.read();
                    }
                }
            }
        }
    }
}
