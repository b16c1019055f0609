/*
 * Takes a camera photo from the chat menu and sends it as an image. A click, unless a call is
 * active, checks external storage, registers resultListener under this object's hash and starts
 * capture through cameraHelper. TakePhotoResultListener calls handlePhotoResult on an OK result.
 * That method copies the captured image to a sending folder and sends the copy with a preview
 * path. It reports an error for a missing path or a failed copy.
 */
package com.huawei.rcs.modules.messaging.chatmenu;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import com.huawei.jialeshi.R;
import com.huawei.rcs.common.ACT_Base;
import com.huawei.rcs.log.LogApi;
import com.huawei.rcs.message.ImageMessage;
import com.huawei.rcs.modules.call.biz.CallLauncher;
import com.huawei.rcs.modules.messaging.ACT_MessagingBase;
import com.huawei.rcs.modules.messaging.conversation.MessageListManager;
import com.huawei.xs.widget.base.frame.ResultCallback;
import com.huawei.xs.widget.base.util.AnalysisReporter;
import com.huawei.xs.widget.base.util.BitmapUtil;
import com.huawei.xs.widget.base.util.FileUtil;
import com.huawei.xs.widget.base.util.PreferenceStore;
import com.huawei.xs.widget.base.util.ToastHolder;
import com.huawei.xs.widget.messaging.util.ImagePickerHelper;

public class MenuFuncTakePhoto implements View.OnClickListener
{
    final String logTag = this.getClass().getSimpleName();

    private final ResultCallback resultListener = new TakePhotoResultListener(this);
    
    final Context context;
    
    private final ImagePickerHelper cameraHelper;
    
    public MenuFuncTakePhoto(Context context)
    {
        this.context = context;
        
        // handlePhotoResult later asks this same helper for the captured image path.
        this.cameraHelper = ImagePickerHelper.getInstance((Activity)this.context);
    }
    
    private void takePhoto()
    {
        // A missing SD card stops before a request code is registered or capture starts.
        if (!FileUtil.isExternalStorageMounted(this.context)) 
        {
            ToastHolder.show(this.context, R.string.str_base_show_no_sd_card);
            LogApi.d(this.logTag, "onClick_File have not sd card");
            return;
        }
        int requestCode = ((ACT_Base)context).registerOnActivityResult(Integer.toString(hashCode()), resultListener);
        this.cameraHelper.startCapture(requestCode);
        LogApi.d(this.logTag, "ACT_Chat doTakeCapture");
        PreferenceStore.getInstance(context, "com.huawei.rcs.common.APP_RCS").putBoolean("is_taking_picture_from_attach", true);
    }
    
    final void handlePhotoResult(Intent data)
    {
        // The intent is not read; the path comes from the helper that started the capture.
        String imagePath = this.cameraHelper.getImagePath();
        if (imagePath == null)
        {
            LogApi.d(logTag, "imagePath is null");
            Toast.makeText(context.getApplicationContext(), context.getString(R.string.str_messaging_take_photo_show_init_iamge_failed_013_003), Toast.LENGTH_SHORT).show();
            ACT_MessagingBase messaging = (ACT_MessagingBase)context;
            //Report error for imagePath is null
            AnalysisReporter.reportSendResult(context, messaging.conversation.getChatType(), 5, "UI_magePath_NULL");
            return;
        }
        LogApi.d(this.logTag, "requestCode Camera imagePath = " + imagePath);
        String copiedImagePath = BitmapUtil.copyImageToSendingFolder((Activity)context, imagePath);
        // The copy step reports failure as the string compress_image_failed; in that case an error
        // with code 5 is reported and nothing is sent.
        if("compress_image_failed".equals(copiedImagePath)){
            ACT_MessagingBase messaging = (ACT_MessagingBase)context;
            //Report error for copying image error
            AnalysisReporter.reportSendResult(context, messaging.conversation.getChatType(), 5, "UI_Compress_Error");
        } else {
            // The preview path is built from the original capture path, while the copied path is
            // the one sent.
            String previewImagePath = BitmapUtil.getPreviewBitmapPath(context, imagePath);
            ImageMessage msg = ((ACT_MessagingBase)context).conversation.sendImage(copiedImagePath, previewImagePath);
            if (msg != null) 
            {
                AnalysisReporter.markImStart(msg);
                MessageListManager.addMessage(msg);
            }
        }
    }

    @Override
    public void onClick(View v)
    {
        if (CallLauncher.hasActiveCall())
        {
            CallLauncher.showCallingDialog(context);
        }else{
            takePhoto();
        }
    }
}
