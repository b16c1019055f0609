/*
 * Decides whether tapping a video bubble downloads the video or shows it. The view tag must be a
 * ChatItem holding a VideoMessage.
 */
package com.huawei.rcs.modules.messaging.adapter.listener;

import android.content.Context;
import android.view.View;

import com.huawei.rcs.message.VideoMessage;
import com.huawei.rcs.modules.messaging.ACT_MessagingDownloadImage;
import com.huawei.rcs.modules.messaging.ACT_MessagingShowVideo;
import com.huawei.rcs.modules.messaging.adapter.ChatItem;

public class MyImVideoContentOnClickListener implements View.OnClickListener {

    private final Context a;

    public MyImVideoContentOnClickListener(final Context context) {
        this.a = context;
    }

    @Override
    public void onClick(final View view) {
        final VideoMessage mine = (VideoMessage) ((ChatItem) view.getTag()).message;

        // A received video at status 64, 2 or 32 is marked read and sent to the download screen
        // instead of being played; a sent video at those statuses, or any video at another status,
        // goes to ACT_MessagingShowVideo.
        if (64 == mine.getStatus() || 2 == mine.getStatus()
                || 32 == mine.getStatus()) {
            if (!mine.isSender()) {
                mine.read();
                ACT_MessagingDownloadImage.startDownload(this.a, mine);
                return;
            }
        }

        ACT_MessagingShowVideo.start(this.a, mine);
    }
}
