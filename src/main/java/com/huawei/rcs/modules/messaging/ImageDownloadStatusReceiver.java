/*
 * Reacts to transfer status changes for the one message the download screen tracks, matched by key
 * id. Status 4 hides the download layout and keeps the message. It then either starts contact
 * picking, when the screen was entered for forwarding, or opens the video player and finishes.
 * Status 32 hands over to onDownloadStopped, status 64 switches the layout to a failed state with
 * retry, and any other status is ignored.
 */
package com.huawei.rcs.modules.messaging;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.huawei.jialeshi.R;
import com.huawei.rcs.log.LogApi;
import com.huawei.rcs.message.Message;
import com.huawei.rcs.modules.messaging.conversation.MassMessageHelper;
import com.huawei.xs.widget.base.util.ViewUtil;

class ImageDownloadStatusReceiver extends BroadcastReceiver {
    final ACT_MessagingDownloadImage activity;

    ImageDownloadStatusReceiver(ACT_MessagingDownloadImage activity) {
        this.activity = activity;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        Message message = (Message) intent.getSerializableExtra("message");
        long keyId = message.getKeyId();
        LogApi.d("ACT_Chat_ShowImage", "transferStatuChangeReceiver messageId = " + keyId + ",mMsgId = " + this.activity.messageId);
        if (keyId == this.activity.messageId) {
            int status = message.getStatus();
            LogApi.d("ACT_Chat_ShowImage", "transferStatuChangeReceiver statu  = " + status);
            switch (status) {
                case 4:
                    ViewUtil.setVisibility(this.activity.downloadLayout, View.GONE);
                    // The message is stored before branching, so it stays on the activity in both
                    // paths, including the forward path, which does not finish the activity.
                    this.activity.downloadedMessage = message;
                    String entrance = this.activity.getIntent().getStringExtra("papam_entrance");
                    if ("enter_from_forward".equals(entrance)) {
                        MassMessageHelper.pickContacts(this.activity, 110, 2);
                        return;
                    }
                    ACT_MessagingShowVideo.start(this.activity, this.activity.downloadedMessage);
                    this.activity.finish();
                    return;
                case 32:
                    this.activity.onDownloadStopped();
                    return;
                case 64:
                    // The failed state shows the status text and the retry button and hides the
                    // loading view and the cancel button.
                    ViewUtil.setVisibility(this.activity.downloadLayout, View.VISIBLE);
                    ViewUtil.setVisibility(this.activity.loadingView, View.GONE);
                    ViewUtil.setVisibility(this.activity.statusText, View.VISIBLE);
                    ViewUtil.setVisibility(this.activity.retryButton, View.VISIBLE);
                    ViewUtil.setVisibility(this.activity.cancelButton, View.GONE);
                    this.activity.statusText.setText(R.string.str_messaging_download_show_video_download_failed_010_003);
                    return;
                default:
                    return;
            }
        }
    }
}
