/*
 * Reacts to download status broadcasts for the message shown on the image download screen. It
 * switches that screen's panels by the status of the Message carried in the "message" extra.
 */
package com.huawei.rcs.modules.messaging;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.huawei.jialeshi.R;
import com.huawei.rcs.log.LogApi;
import com.huawei.rcs.message.Message;
import com.huawei.rcs.modules.messaging.media.ContactPicker;
import com.huawei.xs.widget.base.util.ViewUtil;

class DownloadStatusReceiver extends BroadcastReceiver
{
    final ACT_MessagingDownloadImage image;

    DownloadStatusReceiver(ACT_MessagingDownloadImage act_messagingdownloadimage)
    {
        image = act_messagingdownloadimage;
    }

    public void onReceive(Context context, Intent intent)
    {
        Message message = (Message)intent.getSerializableExtra("message");
        long l = message.getKeyId();
        LogApi.d("ACT_Chat_ShowImage", (new StringBuilder("transferStatuChangeReceiver messageId = ")).append(l).append(",mMsgId = ").append(image.messageId).toString());
        // Broadcasts for other messages are ignored; a missing extra would make getKeyId throw
        // NullPointerException.
        if (l == image.messageId)
        {
            int i = message.getStatus();
            LogApi.d("ACT_Chat_ShowImage", (new StringBuilder("transferStatuChangeReceiver statu  = ")).append(i).toString());
            switch (i)
            {
            default:
                break;
            // Status 32 only asks the screen to refresh its download state.
            case 32:
                image.refreshDownloadState();
                break;

            // Status 4 hides the download panel, passing 8, the value of View.GONE, and stores the
            // new message on the screen. When "papam_entrance" is "enter_from_forward" it also
            // opens the contact picker with request code 110.
            case 4:
            {
                ViewUtil.setVisibility(image.downloadPanel, 8);
                image.message = message;
                String s = image.getIntent().getStringExtra("papam_entrance");
                if ("enter_from_forward".equals(s))
                    ContactPicker.pick(image, 110, 2);
                break;
            }

            // Status 64 shows the download panel, status text and retry view, hides the content
            // and loading views, and sets the failed-download text.
            case 64:
            {
                ViewUtil.setVisibility(image.downloadPanel, 0);
                ViewUtil.setVisibility(image.contentView, 8);
                ViewUtil.setVisibility(image.statusText, 0);
                ViewUtil.setVisibility(image.retryView, 0);
                ViewUtil.setVisibility(image.loadingView, 8);
                image.statusText.setText(R.string.str_messaging_download_show_video_download_failed_010_003);
                break;
            }
            }
        }
    }
}
