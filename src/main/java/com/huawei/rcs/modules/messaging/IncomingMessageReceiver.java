/*
 * Appends newly received image messages to the open image viewer and refreshes its page indicator
 * and pager.
 */
package com.huawei.rcs.modules.messaging;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.huawei.rcs.log.LogApi;
import com.huawei.rcs.message.ImageMessage;
import com.huawei.rcs.message.Message;
import com.huawei.xs.widget.base.util.BitmapUtil;

class IncomingMessageReceiver extends BroadcastReceiver {
    final ACT_MessagingShowImage activity;

    IncomingMessageReceiver(ACT_MessagingShowImage activity) {
        this.activity = activity;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        LogApi.d(ACT_MessagingShowImage.TAG, "messageReceiver onReceive()");
        Message message = (Message) intent.getSerializableExtra("message");
        // Type 5 is an image message
        if ((message != null) && (5 == message.getType())) {
            // GIF files are still added to the list, but only non-GIF files update the indicator
            // and notify the adapter, so a GIF gets no redraw here.
            this.activity.imageMessages.add((ImageMessage) message);
            String file = ((ImageMessage) message).getFileName();
            if (!BitmapUtil.isGifFile(file)) {
                // The indicator is 1-based: with currentPosition 2 and six images after the add,
                // it gets 3 and 6.
                this.activity.updatePageIndicator(ACT_MessagingShowImage.currentPosition + 1, this.activity.imageMessages.size());
                this.activity.pagerAdapter.notifyDataSetChanged();
            }
        }
    }
}
