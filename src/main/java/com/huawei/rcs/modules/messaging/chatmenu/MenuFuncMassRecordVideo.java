/*
 * Records a video from the mass-chat menu and sends it as a video message. A click outside a call
 * checks external storage and registers MassVideoRecordResultListener under this object's hash
 * code. It then launches ACT_MessagingTakeVideo with the returned request code. The recorded
 * result comes back through that listener into handleRecordedVideo. That method copies the file
 * and sends it on the host's conversation.
 */
package com.huawei.rcs.modules.messaging.chatmenu;

import com.huawei.xs.widget.base.util.FileUtil;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.huawei.jialeshi.R;
import com.huawei.rcs.common.ACT_Base;
import com.huawei.rcs.log.LogApi;
import com.huawei.rcs.message.VideoMessage;
import com.huawei.rcs.modules.call.biz.CallLauncher;
import com.huawei.rcs.modules.messaging.ACT_MessagingBase;
import com.huawei.rcs.modules.messaging.ACT_MessagingTakeVideo;
import com.huawei.rcs.modules.messaging.conversation.MassMessageHelper;
import com.huawei.rcs.modules.messaging.media.MessageUtil;
import com.huawei.xs.widget.base.frame.ResultCallback;
import com.huawei.xs.widget.base.util.AnalysisReporter;
import com.huawei.xs.widget.base.util.ToastHolder;

/**
 * Mass record video menu function for chat interface
 */
public class MenuFuncMassRecordVideo implements View.OnClickListener {
    private final String tag = getClass().getSimpleName();
    final Context context;

    private final ResultCallback resultListener = new MassVideoRecordResultListener(this);

    public MenuFuncMassRecordVideo(Context ctx) {
        this.context = ctx;
    }

    private void recordVideo() {
        // Recording is not started without mounted external storage; the user gets a toast
        // instead.
        if (!FileUtil.isExternalStorageMounted(context)) {
            ToastHolder.show(context, R.string.str_base_show_no_sd_card);
            LogApi.d(tag, "onClick_File have not sd card");
            return;
        }
        int requestCode = ((ACT_Base) context).registerOnActivityResult(
                Integer.toString(hashCode()), resultListener);
        ACT_MessagingTakeVideo.launch((Activity) context, requestCode);
    }

    /**
     * send video message.
     */
    final void handleRecordedVideo(Intent data) {
        // The recording screen returns the file path in the "filepath" extra. The file is copied
        // first, and the copy is what gets sent.
        String strFilePath = data.getStringExtra("filepath");
        // 7 is the video file type
        String videoPath = MessageUtil.copyFileForType(7,
                strFilePath);
        VideoMessage message = ((ACT_MessagingBase) context).conversation.sendVideo(videoPath);
        // The analysis start mark and the mass message log happen only when sendVideo returns a
        // message.
        if (message != null) {
            AnalysisReporter.markImStart(message);
            MassMessageHelper.openMassMessageLog(context);
        }
    }

    @Override
    public void onClick(View v) {
        if (CallLauncher.hasActiveCall()) {
            CallLauncher.showCallingDialog(context);
        } else {
            recordVideo();
        }
    }
}
