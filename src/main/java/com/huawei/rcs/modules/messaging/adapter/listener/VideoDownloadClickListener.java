/*
 * Forward item of the video menu. A video with status 4 or 0, or one this user sent, is stored as
 * the owner's selected message and a contact pick is started whose result goes to the owner's
 * activity result handler; any other video starts a download instead. Each path, including a null
 * message, closes the dialog.
 */
package com.huawei.rcs.modules.messaging.adapter.listener;

import android.app.Activity;
import android.view.View;

import com.huawei.rcs.common.ACT_Base;
import com.huawei.rcs.message.Message;
import com.huawei.rcs.modules.messaging.ACT_MessagingDownloadImage;
import com.huawei.rcs.modules.messaging.adapter.ChatItem;
import com.huawei.rcs.modules.messaging.conversation.MassMessageHelper;

class VideoDownloadClickListener implements View.OnClickListener {
    final VideoMessageLongClickListener owner;

    VideoDownloadClickListener(VideoMessageLongClickListener owner2) {
        this.owner = owner2;
    }

    @Override
    public void onClick(View v) {
        ChatItem tag = (ChatItem) v.getTag();
        Message message = tag.message;
        if (message == null) {
            this.owner.dialog.dismiss();
        } else if (4 == message.getStatus() || message.getStatus() == 0 || message.isSender()) {
            // Video is available locally: pick recipients and forward it on result
            this.owner.selectedMessage = message;
            // The callback is registered under this listener's hash code as a string, and what the
            // registration returns is passed to the contact picker.
            MassMessageHelper.pickContacts((Activity) this.owner.context, ((ACT_Base) this.owner.context).registerOnActivityResult(Integer.toString(hashCode()), this.owner.activityResultListener), 2);
            this.owner.dialog.dismiss();
        } else {
            // Received video not yet downloaded: download it first
            this.owner.selectedMessage = message;
            ACT_MessagingDownloadImage.startDownload(this.owner.context, message);
            this.owner.dialog.dismiss();
        }
    }
}
