/*
 * Applies one status change to every image list entry that shares the message's key id, then posts
 * a pager refresh. Depending on the status, each match may be swapped for the incoming message.
 * Afterwards each match gets the new status stored as "image_statu" extend data. The loop does not
 * stop at the first match, so duplicate keys are all updated.
 */
package com.huawei.rcs.modules.messaging;

import com.huawei.rcs.log.LogApi;
import com.huawei.rcs.message.ImageMessage;
import com.huawei.rcs.message.Message;
import com.huawei.rcs.modules.messaging.conversation.MassMessageHelper;

class MessageStatusUpdater implements Runnable {
    final MessageStatusReceiver receiver;
    private final Message statusMessage;

    MessageStatusUpdater(MessageStatusReceiver receiver, Message statusMessage) {
        this.receiver = receiver;
        this.statusMessage = statusMessage;
    }

    @Override
    public void run() {
        long keyId = this.statusMessage.getKeyId();
        int i = 0;
        while (i < this.receiver.imageActivity.imageMessages.size()) {
            if (keyId == this.receiver.imageActivity.imageMessages.get(i).getKeyId()) {
                int status = this.statusMessage.getStatus();
                LogApi.d(ACT_MessagingShowImage.TAG, "transferStatuChangeReceiver statu  = " + status);
                // Status 64 acts only when it differs from the stored entry's status. The old
                // entry is marked image_accept false before it is swapped out.
                if (status == 64 && status != this.receiver.imageActivity.imageMessages.get(i).getStatus()) {
                    this.receiver.imageActivity.imageMessages.get(i).addExtendData("image_accept", false);
                    this.receiver.imageActivity.imageMessages.remove(i);
                    this.receiver.imageActivity.imageMessages.add(i, (ImageMessage) this.statusMessage);
                }
                // Status 32 is swapped in every time, even when it repeats.
                if (status == 32) {
                    this.receiver.imageActivity.imageMessages.remove(i);
                    this.receiver.imageActivity.imageMessages.add(i, (ImageMessage) this.statusMessage);
                }
                if (status == 4 && status != this.receiver.imageActivity.imageMessages.get(i).getStatus()) {
                    this.receiver.imageActivity.imageMessages.remove(i);
                    this.receiver.imageActivity.imageMessages.add(i, (ImageMessage) this.statusMessage);
                    // currentMessage follows the swap only when this entry is the page now shown.
                    if (ACT_MessagingShowImage.currentPosition == i) {
                        this.receiver.imageActivity.currentMessage = this.statusMessage;
                    }
                    String entrance = this.receiver.imageActivity.getIntent().getStringExtra("papam_entrance");
                    // A screen entered for forwarding starts contact picking once the image
                    // reaches status 4.
                    if ("enter_from_forward".equals(entrance)) {
                        MassMessageHelper.pickContacts(this.receiver.imageActivity, 110, 2);
                    }
                }
                // The entry is read again after any swap, so the status tag lands on whichever
                // object is now in the list.
                ImageMessage imageMessage = this.receiver.imageActivity.imageMessages.get(i);
                String key = "image_statu";
                int value = this.statusMessage.getStatus();
                imageMessage.addExtendData(key, value);
                LogApi.d(ACT_MessagingShowImage.TAG, "fileMsg.getExtendData(MessageUtil.EXTEND_DATA_KEY_IMAGE_STATU) = " + this.statusMessage.getExtendData("image_statu"));
            }
            i++;
        }
        this.receiver.imageActivity.runOnUiThread(new NotifyDataSetChangedRunnable(this));
    }
}
