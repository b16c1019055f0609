/*
 * Runnable that sends a video file through a MessageConversation and appends the returned message
 * to MessageListManager, using the same steps as SendConversationVideoTask.
 */
package com.huawei.rcs.modules.messaging;

import com.huawei.rcs.message.Message;
import com.huawei.rcs.message.MessageConversation;
import com.huawei.rcs.modules.messaging.conversation.MessageListManager;

class SendMessageConversationVideoTask implements Runnable {

    final ACT_MessagingShowVideo showVideoActivity;
    private final MessageConversation conversation;
    private final String videoPath;

    SendMessageConversationVideoTask(ACT_MessagingShowVideo takeVideo, MessageConversation conversation,
            String resultVideoPath) {
        this.showVideoActivity = takeVideo;
        this.conversation = conversation;
        this.videoPath = resultVideoPath;
    }

    @Override
    public void run() {
        Message msg = conversation.sendVideo(videoPath);
        // Nothing is added if sendVideo returns null or if the message carries another
        // conversation's id.
        if (null != msg && msg.getConversationId() == conversation.getKeyId()) {
            MessageListManager.addMessage(msg);
        }
    }
}
