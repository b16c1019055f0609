/*
 * Handles events from the image viewer's pager and image views, chosen by intent action.
 * instantiateItem enables or disables the viewer's actions for a received image whose page is
 * current. The cancel action stops the transfer of the shown image, and noBmpToast warns about a
 * missing image on the current page. A touch on the image view calls onClick_FullDisplay, and
 * unknown actions are ignored.
 */
package com.huawei.rcs.modules.messaging;

import android.content.Intent;

import com.huawei.rcs.log.LogApi;
import com.huawei.rcs.message.FileMessage;
import com.huawei.rcs.message.ImageMessage;
import com.huawei.rcs.message.Message;
import com.huawei.xs.widget.base.frame.XSEventListener;

class ShowImageEventListener implements XSEventListener {
    final ACT_MessagingShowImage activity;

    ShowImageEventListener(ACT_MessagingShowImage activity) {
        this.activity = activity;
    }

    @Override
    public void onXSEvent(Intent intent) {
        String action = intent.getAction();
        Message message = (Message) intent.getSerializableExtra("Message");
        if ("instantiateItem".equals(action)) {
            int position = intent.getIntExtra("position", -1);
            // Images the user sent never change the action state.
            if (message.isSender()) {
                return;
            }
            LogApi.d(ACT_MessagingShowImage.TAG, "message() = " + message.getStatus());
            switch (message.getStatus()) {
                default:
                    if (position != this.activity.getCurrentIndex()) {
                        return;
                    }
                    this.activity.setActionEnabled(true);
                    return;
                // Statuses 2, 32 and 64 fall out of the switch and disable the actions, while
                // every other status enables them; both happen only for the current page.
                case 2:
                case 32:
                case 64:
            }
            if (position != this.activity.getCurrentIndex()) {
                return;
            }
            this.activity.setActionEnabled(false);
            return;
        }
        if ("ShowImagePagerAdapter-cancelListener".equals(action)) {
            ImageMessage currentImage = this.activity.imageMessages.get(this.activity.viewPager.getCurrentItem());
            // The cancel goes through only when the shown page holds the message now being
            // transferred, and the message is then marked image_accept true.
            if ((currentImage.getKeyId() != this.activity.getTransferringMessageId())) {
                return;
            }
            ((FileMessage) message).cancel();
            message.addExtendData("image_accept", true);
            return;
        }
        if ("noBmpToast".equals(action)) {
            int position = intent.getIntExtra("position", -1);
            if (this.activity.getCurrentIndex() == position) {
                this.activity.showNoImageToast(this.activity, ((FileMessage) message).getFileName());
                return;
            }
            return;
        }
        if ("com.huawei.xs.widget.base.XSWMatrixView.EVENT_ACTION_ON_TOUCH".equals(action)) {
            this.activity.onClick_FullDisplay();
        }
    }
}
