/*
 * Records a video from the chat menu and sends it. A click, unless a call is active, checks
 * external storage, registers resultListener under this object's hash and launches
 * ACT_MessagingTakeVideo with that request code. TakeVideoResultListener calls handleVideoResult
 * on an OK result. That method copies the recorded file, sends the copy in the activity's
 * conversation and adds the sent message to the list.
 */
package com.huawei.rcs.modules.messaging.chatmenu;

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
import com.huawei.rcs.modules.messaging.conversation.MessageListManager;
import com.huawei.rcs.modules.messaging.conversation.MessageUtil;
import com.huawei.xs.widget.base.frame.ResultCallback;
import com.huawei.xs.widget.base.util.AnalysisReporter;
import com.huawei.xs.widget.base.util.FileUtil;
import com.huawei.xs.widget.base.util.ToastHolder;

public class MenuFuncTakeVideo implements View.OnClickListener
{
    private final String logTag = this.getClass().getSimpleName();
    
    private final ResultCallback resultListener = new TakeVideoResultListener(this);
    
    final Context context;
    
    public MenuFuncTakeVideo(Context context)
    {
        this.context = context;
    }
    
    private void recordVideo()
    {
        // Without mounted external storage only a toast is shown and the recorder is not launched.
        if (!FileUtil.isExternalStorageMounted(this.context))
        {
            ToastHolder.show(this.context, R.string.str_base_show_no_sd_card);
            LogApi.d(this.logTag, "onClick_File have not sd card");
        }else{
            int requestCode = ((ACT_Base)context).registerOnActivityResult(Integer.toString(hashCode()), resultListener);
            ACT_MessagingTakeVideo.launch((Activity)context, requestCode);
        }
    }
    
    final void handleVideoResult(Intent data)
    {
        // The recorder's saved file arrives under the filepath extra; a missing extra yields null,
        // which goes to the copy step unchanged.
        String videoSaveFile = data.getStringExtra("filepath");
        // The returned copy path, not the recorded one, is what gets sent.
        videoSaveFile = MessageUtil.copyMessageFile(7, videoSaveFile);
        VideoMessage msg = ((ACT_MessagingBase)context).conversation.sendVideo(videoSaveFile);
        if (msg != null) 
        {
            AnalysisReporter.markImStart(msg);
            MessageListManager.addMessage(msg);
        }
    }

    @Override
    public void onClick(View v)
    {
        if (CallLauncher.hasActiveCall())
        {
            CallLauncher.showCallingDialog(context);
        }else{
            recordVideo();
        }
    }

}
