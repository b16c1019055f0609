/*
 * Handles taps on a video that is the last message of a mass-message entry, using the same rule as
 * the chat bubble version. A received video at status 64, 2 or 32 is marked read and downloaded;
 * otherwise, including a sent video at those statuses, it is shown in ACT_MessagingShowVideo.
 */
package com.huawei.rcs.modules.messaging.adapter.listener;

import android.content.Context;
import android.view.View;

import com.huawei.rcs.message.Message;
import com.huawei.rcs.modules.messaging.ACT_MessagingDownloadImage;
import com.huawei.rcs.modules.messaging.ACT_MessagingShowVideo;
import com.huawei.rcs.modules.messaging.adapter.ConversationViewHolder;

public class MyMassImVideoContentOnClickListener implements View.OnClickListener {

    private final Context a;

    public MyMassImVideoContentOnClickListener(final Context context) {
        this.a = context;
    }

    @Override
    public void onClick(final View view) {
        final Message lastMsg = ((ConversationViewHolder) view.getTag()).conversation.getLastMsg();
        // No last message means no action.
        if (lastMsg != null) {
            if (64 == lastMsg.getStatus()
                    || 2 == lastMsg.getStatus()
                    || 32 == lastMsg.getStatus()) {
                if (!lastMsg.isSender()) {
                    lastMsg.read();
                    ACT_MessagingDownloadImage.startDownload(this.a, lastMsg);
                    return;
                }
            }

            ACT_MessagingShowVideo.start(this.a, lastMsg);
        }
    }
}
