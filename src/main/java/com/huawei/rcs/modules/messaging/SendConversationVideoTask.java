/*
 * Runnable that sends a video file through a conversation and appends the returned message to
 * MessageListManager.
 */
package com.huawei.rcs.modules.messaging;

import com.huawei.rcs.message.Conversation;
import com.huawei.rcs.message.Message;
import com.huawei.rcs.modules.messaging.conversation.MessageListManager;

class SendConversationVideoTask implements Runnable {

    final ACT_MessagingShowVideo takeVideoActivity;
    private final Conversation conversation;
    private final String videoPath;

    SendConversationVideoTask(ACT_MessagingShowVideo takeVideo, Conversation conversation, String resultVideoPath) {
        this.takeVideoActivity = takeVideo;
        this.conversation = conversation;
        this.videoPath = resultVideoPath;
    }

    @Override
    public void run() {
        Message msg = conversation.sendVideo(videoPath);
        // A null result adds nothing, and a message is added only when its conversation id equals
        // this conversation's key id.
        if (null != msg && msg.getConversationId() == conversation.getKeyId()) {
            MessageListManager.addMessage(msg);
        }
    }
}
