package com.huawei.rcs.modules.messaging.chatmenu;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.view.View;
import android.widget.Toast;

import com.huawei.jialeshi.R;
import com.huawei.rcs.common.ACT_Base;
import com.huawei.rcs.log.LogApi;
import com.huawei.rcs.modules.call.biz.CallLauncher;
import com.huawei.rcs.system.SysApi;
import com.huawei.xs.component.base.widegt.XSPAlertDialog;
import com.huawei.xs.widget.base.frame.ResultCallback;
import com.huawei.xs.widget.base.util.FileUtil;
import com.huawei.xs.widget.messaging.util.MimeTypeUtil;

public class MenuFuncPickVideo implements View.OnClickListener
{
    private final ResultCallback resultListener = new PickVideoResultListener(this);
    
    final String logTag = this.getClass().getSimpleName();
    
    final Context context;
    
    String pickedPath;
    
    /**
     * Upper size in bytes for a picked video; zero turns the size check off.
     */
    private final int maxSize;
    
    XSPAlertDialog alertDialog;
    
    public MenuFuncPickVideo(Context context)
    {
        this.context = context;
        String maxSizeStr = SysApi.getDMConfig("./IM/RCS/Ext/RCS/MaxSizeFileTr");
        // A missing, empty or "null" config value becomes 0, meaning no limit.
        if(null == maxSizeStr || "".equals(maxSizeStr) || "null".equalsIgnoreCase(maxSizeStr)) maxSizeStr = "0";
        // For example, a config of 2048 gives 2,097,152 bytes.
        maxSize = Integer.parseInt(maxSizeStr) * 1024;// change k to byte
    }
    
    private void openVideoPicker()
    {
        Intent intent = new Intent();
        intent.setType("video/*");
        intent.setAction(Intent.ACTION_GET_CONTENT);

        // The request code is keyed by this object's hash string, so the activity can route the
        // result back to resultListener.
        int requestCode = ((ACT_Base)context).registerOnActivityResult(Integer.toString(hashCode()), resultListener);
        ((Activity)context).startActivityForResult(intent, requestCode);
    }
    
    private void handlePickResult(Intent data)
    {
        LogApi.e(logTag, "requestCode == VIDEO_CHOOSE");
        Uri uri = data.getData();
        // A result without a data URI is ignored.
        if (uri != null) 
        {
            int videoSize = FileUtil.getFileSize(context, uri);
            pickedPath = FileUtil.getFilePathFromUri(context, uri);

            String fileType = MimeTypeUtil.getMediaType(pickedPath);
            // The type check runs before the size check, so a non-video file gets a toast and
            // never the size dialog.
            if (!isVideoType(fileType))
            {
                LogApi.e(logTag, "onActivityResultVideoChoose ----fileType = " + fileType);
                String contend = context.getResources().getString(R.string.file_is_not_a_video);
                Toast.makeText(context, contend, Toast.LENGTH_SHORT).show();
                return;
            }
            LogApi.d(logTag, "videoSize = " + videoSize);
            // Over-limit files are not rejected: the dialog's yes button runs confirmListener,
            // which dismisses the dialog and sends anyway.
            if (maxSize != 0 && videoSize > maxSize)
            {
                alertDialog = new XSPAlertDialog(context);
                alertDialog.showTitleDialog(context.getString(R.string.str_base_title_tips), context.getString(R.string.str_messaging_take_video_show_beyond_video_size_009_007),
                        context.getString(R.string.str_base_action_yes), confirmListener);
                return;
            }
            sendPickedVideo();
        }
    }
    
    // Lets the result listener reach the private result handler.
    static void passPickResult(MenuFuncPickVideo video, Intent intent)
    {
        video.handlePickResult(intent);
    }
    
    private boolean isVideoType(String fileType)
    {
        return fileType != null && fileType.equals("video/*");
    }
    
    private void sendPickedVideo()
    {
        // A Handler made with no arguments binds to the calling thread's looper, so the send task
        // runs later on that thread instead of inline.
        Handler videoSendHandler = new Handler();
        Runnable videoSendTask = new PickVideoSendTask(this);
        videoSendHandler.post(videoSendTask);
    }
    
    @Override
    public void onClick(View v)
    {
        if (CallLauncher.hasActiveCall())
        {
            CallLauncher.showCallingDialog(context);
        }else{
            openVideoPicker();
        }
    }
    
    /**
     * Confirm action for the size dialog; it dismisses alertDialog, so it relies on the dialog
     * built in handlePickResult still being set.
     */
    public View.OnClickListener confirmListener = new View.OnClickListener()
    {
        public void onClick(View v)
        {
            alertDialog.dismiss();
            sendPickedVideo();
        }
    };
    

}
