/*
 * Updates the image download screen with transfer progress from a broadcast that carries a
 * FileMessage under "message". Broadcasts for other messages are ignored.
 */
package com.huawei.rcs.modules.messaging;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.huawei.jialeshi.R;
import com.huawei.rcs.log.LogApi;
import com.huawei.rcs.message.FileMessage;
import com.huawei.xs.widget.base.util.ViewUtil;

class DownloadProgressReceiver extends BroadcastReceiver
{
    final ACT_MessagingDownloadImage image;

    DownloadProgressReceiver(ACT_MessagingDownloadImage act_messagingdownloadimage)
    {
        image = act_messagingdownloadimage;
    }

    public void onReceive(Context context, Intent intent)
    {
        FileMessage filemessage = (FileMessage)intent.getSerializableExtra("message");
        // Only the message this screen shows, matched by key id, updates the view; a missing extra
        // gives null and getKeyId throws NullPointerException.
        if (filemessage.getKeyId() == image.messageId)
        {
            ViewUtil.setVisibility(image.progressPanel, 0);
            // Sizes are cut down to whole kilobytes, so 1,500 bytes shows as 1K and anything under
            // 1024 bytes as 0K.
            long l = filemessage.getFileCurSize() / 1024L;
            long l1 = filemessage.getFileTotalSize() / 1024L;
            LogApi.d("ACT_Chat_ShowImage", (new StringBuilder("transferProcessingReceiver size = ")).append(l).append(",totalSize = ").append(l1).toString());
            // The percentage comes from whole kilobytes, and a zero total gives 0 instead of
            // dividing by zero; for example 500K of 1000K gives 100*500/1000 = 50.
            int i = l1 == 0L ? 0 : (int)(100L * l / l1);
            String s = image.getResources().getString(R.string.str_messaging_download_show_progress_010_001);
            image.progressBar.setProgress(i);
            String s1 = String.format(s, new Object[] {
                (new StringBuilder(String.valueOf(l))).append("K").toString(), (new StringBuilder(String.valueOf(l1))).append("K").toString()
            });
            image.statusText.setText(s1);
        }
    }
}
