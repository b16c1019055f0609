/*
 * Receives file-transfer progress broadcasts for the image viewer and hands the carried
 * FileMessage to a FileProgressUpdater. That updater is posted on APP_Base.mUIHandler, so the
 * image list changes run on that handler's thread and not inside onReceive.
 */
package com.huawei.rcs.modules.messaging;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.huawei.rcs.common.APP_Base;
import com.huawei.rcs.message.FileMessage;

class FileProgressReceiver extends BroadcastReceiver {
    final ACT_MessagingShowImage imageActivity;

    FileProgressReceiver(ACT_MessagingShowImage imageActivity) {
        this.imageActivity = imageActivity;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        FileMessage fileMessage = (FileMessage) intent.getSerializableExtra("message");
        APP_Base.mUIHandler.post(new FileProgressUpdater(this, fileMessage));
    }
}
