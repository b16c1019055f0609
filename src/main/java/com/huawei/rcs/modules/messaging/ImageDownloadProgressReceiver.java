/*
 * Shows download progress for the one message the download screen tracks and ignores broadcasts
 * for other key ids. A match reveals the progress layout, sets the bar and fills the status text
 * with the current and total sizes in kilobytes.
 */
package com.huawei.rcs.modules.messaging;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.huawei.jialeshi.R;
import com.huawei.rcs.log.LogApi;
import com.huawei.rcs.message.FileMessage;
import com.huawei.xs.widget.base.util.ViewUtil;

class ImageDownloadProgressReceiver extends BroadcastReceiver {
    final ACT_MessagingDownloadImage activity;

    ImageDownloadProgressReceiver(ACT_MessagingDownloadImage activity) {
        this.activity = activity;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        FileMessage fileMessage = (FileMessage) intent.getSerializableExtra("message");
        if (fileMessage.getKeyId() == this.activity.messageId) {
            ViewUtil.setVisibility(this.activity.progressLayout, View.VISIBLE);
            // Both sizes are cut to whole kilobytes before the percentage is computed. Example:
            // 51200 and 204800 bytes give 50K and 200K, and 100*50/200 = 25.
            long size = fileMessage.getFileCurSize() / 1024L;
            long totalSize = fileMessage.getFileTotalSize() / 1024L;
            LogApi.d("ACT_Chat_ShowImage", "transferProcessingReceiver size = " + size + ",totalSize = " + totalSize);
            // A total under 1024 bytes becomes 0 here, so the bar shows 0 instead of dividing by
            // zero.
            int i = totalSize > 0 ? (int) (100L * size / totalSize) : 0;
            String format = this.activity.getResources().getString(R.string.str_messaging_download_show_progress_010_001);
            this.activity.progressBar.setProgress(i);
            String progressText = String.format(format, new StringBuilder(String.valueOf(size)).append("K").toString(), new StringBuilder(String.valueOf(totalSize)).append("K").toString());
            this.activity.statusText.setText(progressText);
        }
    }
}
